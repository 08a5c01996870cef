package wedding.card.maker.mysticker;

/**
 * Events that a sticker and its handle listeners report to one owner.
 */
public interface StickerCallback {
    void onDelete();

    void onFlip();

    void onMove();

    void onTouchDown();

    void onTransform();
}
