package overlay;

import android.graphics.Matrix;

/**
 * An overlay of the matrix sticker engine: its transform, its source id and its kind.
 */
public abstract class OverlayItem {
    public Matrix matrix = new Matrix();
    public String overlayId;
    public String overlayType;
    public boolean flipped;
}
