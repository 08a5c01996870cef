/*
 * Resizes a sticker from drags on its scale handle by rewriting its FrameLayout size and margins.
 * ACTION_DOWN snapshots the raw touch point, the sticker's size and its margins into the sticker's
 * shared fields. Each ACTION_MOVE measures the drag from that snapshot and grows width and height
 * by twice the drag along each axis. It also moves the left and top margins back by one drag, so
 * the box grows about its centre. The sticker must sit in a FrameLayout, since its layout params
 * are cast to that type.
 */
package wedding.card.maker.mysticker;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressLint("ClickableViewAccessibility")
public final class ScaleTouchListener implements View.OnTouchListener {
    public final Sticker sticker;

    public ScaleTouchListener( final Sticker sticker ) {
        this.sticker = sticker;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch( final View view, final MotionEvent event ) {
        final ViewGroup parent = (Sticker) view.getParent();

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        final FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) sticker.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                sticker.invalidate();
                sticker.startX = x;
                sticker.startY = y;
                sticker.startWidth = sticker.getWidth();
                sticker.startHeight = sticker.getHeight();

                int[] location = new int[2];
                sticker.getLocationOnScreen(location);

                sticker.startLeftMargin = parentParams.leftMargin;
                sticker.startTopMargin = parentParams.topMargin;

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // calculate new angle
                float angle = (float) Math.toDegrees(Math.atan2(y - sticker.startY, x - sticker.startX));
                // atan2 gives -180 to 180 degrees; adding 360 to negatives maps it to 0 to 360, so
                // -90 becomes 270.
                if (angle < 0) {
                    angle += 360;
                }
                // calculate drag distance
                int dx = x - sticker.startX;
                int dy = y - sticker.startY;

                double distance = Math.sqrt(dx * dx + dy * dy);

                // calculate new width and height
                int newDx = (int) (distance * Math.cos(Math.toRadians(angle - sticker.getRotation())));
                double newDistance = Math.sqrt(newDx * newDx + dy * dy);
                int newDy = (int) (newDistance * Math.sin(Math.toRadians(angle - sticker.getRotation())));

                int newWidth = sticker.startWidth + newDx * 2;
                int newHeight = sticker.startHeight + newDy * 2;

                // update layout
                if (newWidth > sticker.minSize) {
                    parentParams.width = newWidth;
                    parentParams.leftMargin = sticker.startLeftMargin - newDx;
                }

                if (newHeight > sticker.minSize) {
                    parentParams.height = newHeight;
                    parentParams.topMargin = sticker.startTopMargin - newDy;
                }

                sticker.setLayoutParams(parentParams);
                // Triggers the sticker's long-click handling on every move step.
                sticker.performLongClick();
                break;
            }

            case MotionEvent.ACTION_UP: {
                break;
            }

            default: {
            }
        }

        if( sticker.callback != null ) {
            sticker.callback.onTransform();
        }

        return true;
    }
}
