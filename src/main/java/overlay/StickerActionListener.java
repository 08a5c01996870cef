package overlay;

import android.view.MotionEvent;

import wedding.card.maker.sticker.StickerView;

/**
 * What a touch on one of the sticker view's corner icons does.
 */
public interface StickerActionListener {
    /**
     * The view is passed in, so one listener instance can serve any sticker view.
     */
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
