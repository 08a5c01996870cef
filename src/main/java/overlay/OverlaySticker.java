package overlay;

/**
 * An image overlay: its opacity (0 to 255), its colour filter (0 for none) and, for frames, its
 * frame id.
 */
public abstract class OverlaySticker extends OverlayItem {
    /**
     * 255 is fully opaque, the top of Drawable.setAlpha's 0 to 255 range.
     */
    public int opacity = 255;
    public int colorFilter;
    public int frameId;

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setColorFilter(int color) {
        this.colorFilter = color;
    }
}
