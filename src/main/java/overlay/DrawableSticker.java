package overlay;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * An overlay drawn from a drawable. As one of the view's corner icons, position tells its corner
 * (0 top left, 1 top right, 2 bottom left, 3 bottom right) and iconEvent what a touch on it does.
 */
public class DrawableSticker extends OverlaySticker {
    public final Drawable drawable;
    public final int position;
    public final String source;
    public StickerActionListener iconEvent;
    /** Where the icon was last drawn, on the view. */
    public float x, y;

    public DrawableSticker(Drawable drawable, int position) {
        this(drawable, position, null);
    }

    public DrawableSticker(Drawable drawable, int position, String source) {
        this.drawable = drawable;
        this.position = position;
        this.source = source;
        // The source doubles as the overlay id, so both are null when the sticker is built without
        // a source.
        this.overlayId = source;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Placement comes from the matrix alone; the bounds stay at the intrinsic size, in the
        // sticker's own coordinates.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(opacity);
        // The drawable keeps its filter between draws, so it is cleared explicitly when
        // colorFilter goes back to 0.
        if (colorFilter != 0) {
            drawable.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable.clearColorFilter();
        }
        drawable.draw(canvas);
    }
}
