/*
 * A corner-icon action whose drag scales and turns the sticker being handled. The StickerView does
 * the geometry, and this class tells its listener when the drag ends.
 */
package wedding.card.maker.sticker;

import android.view.MotionEvent;

import overlay.StickerActionListener;

/**
 * The scale icon: dragging it scales and turns the selected sticker.
 */
public class ScaleIconEvent implements StickerActionListener {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // The view resets the matrix to its touch-down copy before each move, so scaling never
        // compounds across move events.
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // The end of the drag is reported once, on finger lift.
        if (stickerView.stickerViewListener != null) stickerView.stickerViewListener.onStickerZoomFinished();
    }
}
