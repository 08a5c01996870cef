/*
 * Turns drags on a sticker's rotate handle into rotation of the sticker itself. ACTION_DOWN
 * records the sticker's on-screen centre and the finger's angle around it. It stores the
 * difference from the current rotation in the sticker's shared fields. Each ACTION_MOVE then sets
 * the rotation to the new finger angle plus that offset, so the sticker turns by as much as the
 * finger sweeps around the centre.
 */
package wedding.card.maker.mysticker;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class RotateTouchListener implements View.OnTouchListener {
    public final Sticker sticker;

    public RotateTouchListener(final Sticker sticker) {
        this.sticker = sticker;
     }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final ViewGroup parent = (Sticker) v.getParent();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                final Rect rect = new Rect();

                ((View) v.getParent()).getGlobalVisibleRect(rect);
                sticker.centerX = rect.exactCenterX();
                sticker.centerY = rect.exactCenterY();
                sticker.startRotation = ((View) v.getParent()).getRotation();
                // atan2 of the centre-minus-finger vector, in degrees from -180 to 180; a finger
                // straight right of the centre gives atan2(0, negative) = 180.
                sticker.startAngle = Math.atan2(sticker.centerY - event.getRawY(), sticker.centerX - event.getRawX()) * 180.0 / Math.PI;

                // Example: rotation 30 and start angle 180 give offset -150; when the finger's
                // angle reads 90, the rotation becomes 90 - 150 = -60, the same -90 sweep.
                sticker.angleOffset = sticker.startRotation - sticker.startAngle;

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                sticker.currentAngle = Math.atan2(sticker.centerY - event.getRawY(), sticker.centerX - event.getRawX()) * 180.0 / Math.PI;
                ((View) v.getParent()).setRotation((float) (sticker.currentAngle + sticker.angleOffset));
                ((View) v.getParent()).invalidate();
                ((View) v.getParent()).requestLayout();

                break;
            }

            case MotionEvent.ACTION_UP: {
                break;
            }

            default: {
            }
        }

        // Fires for every event this listener sees, ACTION_UP included, not only when the rotation
        // changed.
        if( sticker.callback != null ) {
            sticker.callback.onTransform();
        }

        return true;
    }
}
