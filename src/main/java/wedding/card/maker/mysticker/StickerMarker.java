package wedding.card.maker.mysticker;

/**
 * Listener of the frame's sticker operations: a sticker was touched, or changed or removed.
 */
public interface StickerMarker {
    void onStickerTouched();

    void onStickerChanged();
}
