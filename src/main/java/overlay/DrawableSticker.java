package overlay;

import android.graphics.drawable.Drawable;

/**
 * An overlay drawn from a drawable; as a corner icon, position tells its corner.
 */
public class DrawableSticker extends OverlaySticker {
    public final Drawable drawable;
    public final int position;
    public final String source;

    public DrawableSticker(Drawable drawable, int position) {
        this(drawable, position, null);
    }

    public DrawableSticker(Drawable drawable, int position, String source) {
        this.drawable = drawable;
        this.position = position;
        this.source = source;
        this.overlayId = source;
    }
}
