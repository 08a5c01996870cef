package kotlinx.coroutines;

import android.view.MotionEvent;

import overlay.StickerActionListener;
import wedding.card.maker.sticker.StickerView;

/**
 * The flip icon of the sticker view: a tap mirrors the selected sticker.
 */
public final class i0_2 implements StickerActionListener {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
