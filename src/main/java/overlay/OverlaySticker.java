package overlay;

/**
 * An image overlay: its opacity and, for frames, its frame id.
 */
public abstract class OverlaySticker extends OverlayItem {
    public int opacity = 255;
    public int frameId;
}
