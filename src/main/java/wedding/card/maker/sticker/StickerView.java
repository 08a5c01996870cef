/*
 * Keeps an ordered list of overlays, draws them over the child views, and lets one selected
 * overlay be moved or changed by touch. On ACTION_DOWN the grabbed corner icon or the topmost hit
 * overlay is picked, and its matrix is saved in downMatrix. Each later move rebuilds the matrix
 * from that copy, either as a drag or through the icon's action. dispatchDraw places the icons at
 * the selected overlay's corners and stores those positions, so hit-testing an icon depends on a
 * draw having happened first. The listener hears about adds, removals, drags, flips, clicks and
 * background taps.
 */
package wedding.card.maker.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import overlay.DrawableSticker;
import overlay.OverlayItem;
import wedding.card.maker.Models.ReOrderModel;

/**
 * The matrix sticker engine of the older editors: overlays drawn in list order (the last on top),
 * dragged by touch, and changed through the corner icons of the selected one.
 */
public class StickerView extends FrameLayout {

    /** Told of what happens to the stickers. */
    public interface StickerViewListener {
        void onStickerAdded();

        void onStickerRemoved();

        void onStickerDragFinished();

        void onStickerZoomFinished();

        void onStickerFlipped();

        void onStickerTouchedDown(OverlayItem sticker);

        void onStickerDoubleTapped();

        void onStickerClicked(OverlayItem sticker);

        void onBackgroundClicked();
    }

    /**
     * Index 0 is drawn first, at the bottom. The last index is drawn on top and is hit first by
     * touch.
     */
    public final ArrayList<OverlayItem> stickers = new ArrayList<>();
    /**
     * The selected overlay, or null when none is selected. It gets the border and icons and is the
     * target of remove, flip and zoom.
     */
    public OverlayItem handlingSticker;
    /** The point a flip mirrors the selected sticker about, in its own coordinates. */
    public final PointF flipCenter = new PointF();
    public StickerViewListener stickerViewListener;
    public boolean showIcons = true;
    public boolean locked;
    public List<DrawableSticker> icons = new ArrayList<>();
    /**
     * The icon grabbed at ACTION_DOWN. While it is set, moves and the lift go to its action
     * instead of dragging. It is cleared on lift.
     */
    DrawableSticker touchedIcon;
    /**
     * The selected overlay's matrix at touch down. Moves are applied to this copy, not to the
     * current matrix.
     */
    final Matrix downMatrix = new Matrix();
    float downX, downY;
    /**
     * Set by the first drag move. On lift it decides between a drag-finished report and a click
     * report.
     */
    boolean moved;
    final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
    }

    public OverlayItem getCurrentSticker() {
        return handlingSticker;
    }

    public List<OverlayItem> getStickers() {
        // This is the live list, so changes made through it take effect on the next redraw.
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** The layers for the layers dialog, top first. */
    public ArrayList<ReOrderModel> layers() {
        ArrayList<ReOrderModel> layers = new ArrayList<>();
        // The layers run in reverse. Layer p is at stickers index size - 1 - p, which callers of
        // swapLayers have to convert.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            ReOrderModel layer = new ReOrderModel();
            layer.bmp = stickers.get(i).toBitmap();
            layer.isLocked = stickers.get(i).locked;
            layers.add(layer);
        }
        return layers;
    }

    public void setIcons(List<DrawableSticker> icons) {
        this.icons = icons;
        invalidate();
    }

    /** A locked view takes no touches and shows no selection, so it can be captured as it is. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            // Clearing the selection hides the border and icons, and onTouchEvent refuses touches
            // while locked.
            handlingSticker = null;
        }
        postInvalidate();
    }

    /** Adds a sticker on top, in the middle of the view unless it was placed already, and selects it. */
    public void addSticker(OverlayItem sticker) {
        // An untouched overlay is centred. For example, a 200x100 overlay in a 1080x1920 view
        // moves by (440, 910). An overlay that already has a placement keeps it.
        if (sticker.matrix.isIdentity()) {
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        }
        stickers.add(sticker);
        handlingSticker = sticker;
        if (stickerViewListener != null) stickerViewListener.onStickerAdded();
        invalidate();
    }

    public void removeCurrentSticker() {
        if (handlingSticker == null) return;
        stickers.remove(handlingSticker);
        handlingSticker = null;
        if (stickerViewListener != null) stickerViewListener.onStickerRemoved();
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    public void swapLayers(int first, int second) {
        // Both indexes are list positions, where 0 is the bottom. An index out of range throws
        // IndexOutOfBoundsException.
        Collections.swap(stickers, first, second);
        invalidate();
    }

    /** Mirrors the selected sticker about its vertical middle. */
    public void flipCurrentSticker() {
        if (handlingSticker == null) return;
        // preScale works in the overlay's own coordinates, so it mirrors the overlay inside its
        // box about its middle. Position and any rotation stay as they were.
        handlingSticker.matrix.preScale(-1, 1, handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f);
        handlingSticker.flipped = !handlingSticker.flipped;
        if (stickerViewListener != null) stickerViewListener.onStickerFlipped();
        invalidate();
    }

    /** Scales and turns the selected sticker about its middle so that its grabbed corner follows the finger. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) return;
        // Resetting to the touch-down matrix makes scale and angle relative to where the drag
        // began.
        handlingSticker.matrix.set(downMatrix);
        // The centre is taken from the reset matrix, so it stays fixed for the whole drag.
        float[] center = handlingSticker.getCenter();
        double before = Math.hypot(downX - center[0], downY - center[1]);
        double after = Math.hypot(event.getX() - center[0], event.getY() - center[1]);
        // If the finger started 100 px from the centre and is now 150 px away, the scale is 1.5. A
        // start exactly on the centre gives a scale of 1, which avoids dividing by zero.
        float scale = before == 0 ? 1f : (float) (after / before);
        // The turn is the change in the finger's angle around the centre. For example, moving from
        // straight right of the centre to straight below it gives 90 degrees.
        float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - center[1], event.getX() - center[0])
                - Math.atan2(downY - center[1], downX - center[0]));
        handlingSticker.matrix.postScale(scale, scale, center[0], center[1]);
        handlingSticker.matrix.postRotate(degrees, center[0], center[1]);
        invalidate();
    }

    /** The design as a picture: the background drawable stretched over the view, then the stickers. */
    public Bitmap renderBitmap(Drawable background) {
        // Before layout the width or height is 0, and createBitmap then throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        for (OverlayItem sticker : stickers) {
            sticker.draw(canvas);
        }
        return bitmap;
    }

    /** The stickers go over the child views (the background picture), so a capture of the view holds both. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the overlays cover the background picture.
        super.dispatchDraw(canvas);
        for (OverlayItem sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && showIcons && !locked) {
            // Corners come in the order top left, top right, bottom left, bottom right. The border
            // therefore joins 0-1, 1-3, 3-2 and 2-0.
            float[] c = handlingSticker.getCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
            for (DrawableSticker icon : icons) {
                // Positions 1, 2 and 3 map to the x offsets 2, 4 and 6. Position 0 and any other
                // value use the top left corner.
                int corner = icon.position == 1 ? 2 : icon.position == 2 ? 4 : icon.position == 3 ? 6 : 0;
                icon.x = c[corner];
                icon.y = c[corner + 1];
                // Each icon is centred on its corner. Its x and y are stored for iconAt.
                icon.matrix.setTranslate(icon.x - icon.getWidth() / 2f, icon.y - icon.getHeight() / 2f);
                icon.draw(canvas);
            }
        }
    }

    DrawableSticker iconAt(float x, float y) {
        // Icons count only while something is selected. They use positions from the last draw,
        // even when the view is locked.
        if (handlingSticker == null || !showIcons) return null;
        for (DrawableSticker icon : icons) {
            // The hit radius is the icon's larger side, measured from its centre. A 48x48 icon
            // therefore catches touches within 48 px.
            if (Math.hypot(x - icon.x, y - icon.y) <= Math.max(icon.getWidth(), icon.getHeight())) return icon;
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while locked lets the touch pass to views underneath.
        if (locked) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // An icon hit takes precedence and leaves the current selection unchanged.
                touchedIcon = iconAt(downX, downY);
                if (touchedIcon == null) {
                    handlingSticker = null;
                    // The search runs top down, so the visible overlay drawn last wins. Hidden
                    // overlays cannot be picked.
                    for (int i = stickers.size() - 1; i >= 0; i--) {
                        if (stickers.get(i).visible && stickers.get(i).contains(downX, downY)) {
                            handlingSticker = stickers.get(i);
                            break;
                        }
                    }
                    if (handlingSticker != null && stickerViewListener != null) stickerViewListener.onStickerTouchedDown(handlingSticker);
                }
                // The snapshot serves both a drag and an icon action that resets to it.
                if (handlingSticker != null) downMatrix.set(handlingSticker.matrix);
                if (touchedIcon != null && touchedIcon.iconEvent != null) touchedIcon.iconEvent.onActionDown(this, event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    if (touchedIcon.iconEvent != null) touchedIcon.iconEvent.onActionMove(this, event);
                } else if (handlingSticker != null && !handlingSticker.locked) {
                    moved = true;
                    handlingSticker.matrix.set(downMatrix);
                    // The drag is the total offset since touch down, added to the saved matrix, so
                    // rounding errors do not build up across moves.
                    handlingSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    if (touchedIcon.iconEvent != null) touchedIcon.iconEvent.onActionUp(this, event);
                } else if (stickerViewListener != null) {
                    // Decided by the selection made at touch down: nothing hit means a background
                    // tap, and a hit is either a drag or a click.
                    if (handlingSticker == null) stickerViewListener.onBackgroundClicked();
                    else if (moved) stickerViewListener.onStickerDragFinished();
                    else stickerViewListener.onStickerClicked(handlingSticker);
                }
                touchedIcon = null;
                break;
            default:
                // Other actions, such as a cancel or a second finger, are consumed without a
                // redraw. The touchedIcon reference stays set until the next ACTION_DOWN replaces
                // it.
                return true;
        }
        invalidate();
        return true;
    }
}
