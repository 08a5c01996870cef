package androidx.appcompat.widget;

import android.view.MotionEvent;

import overlay.StickerActionListener;
import wedding.card.maker.sticker.StickerView;

/**
 * The delete icon of the sticker view: a tap removes the selected sticker.
 */
public final class DeleteIconEvent implements StickerActionListener {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Removal happens on release; down and move do nothing, so the sticker stays until the
        // finger lifts.
        stickerView.removeCurrentSticker();
    }
}
