/*
 * Base view for movable stickers: a RelativeLayout with four corner handles, delete top-start,
 * flip top-end, rotate bottom-start and scale bottom-end. The handles' listeners receive this
 * sticker and write their gesture state into its public fields. Dragging the body moves the
 * sticker to the raw touch point plus an offset saved on ACTION_DOWN. Events go to one
 * StickerCallback that subclasses set. Subclasses add their content view, implement flip and
 * bitmap export, and restore their size through setWi and setHe, which write into the layout
 * params set in the constructor.
 */
package wedding.card.maker.mysticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import utils.DimensionUtils;
import wedding.card.maker.R;

public abstract class Sticker extends RelativeLayout {
    public final ImageView scaleHandle, rotateHandle, flipHandle, deleteHandle;

    public StickerCallback callback;
    public int type = 1;

    /**
     * When true, onTouchEvent ignores body drags; the handles have their own listeners and still
     * respond.
     */
    public boolean locked;
    public boolean flipped;
    /**
     * Last requested size in pixels; it starts at 200dp and setWi and setHe copy it into the
     * layout params.
     */
    public float width, height;

    /**
     * Difference between the view position and the raw touch point at ACTION_DOWN, added back on
     * each move so the sticker does not jump under the finger.
     */
    public float touchOffsetY;
    public float touchOffsetX;
    /**
     * Smallest width or height in pixels (25dp) that ScaleTouchListener will apply.
     */
    public final int minSize;

    /**
     * Rotation gesture state written by RotateTouchListener: the on-screen centre, the starting
     * rotation, and angles in degrees.
     */
    public float centerX;
    public float centerY;
    public double startRotation;
    public double currentAngle;
    public double startAngle;
    public double angleOffset;

    /**
     * Scale gesture snapshot taken by ScaleTouchListener on ACTION_DOWN, as raw screen pixels and
     * margins.
     */
    public int startX, startY;
    public int startWidth, startHeight;
    public int startLeftMargin, startTopMargin;

    public Sticker(Context context) {
        super(context);

        width = DimensionUtils.dpToPx(context, 200);
        height = DimensionUtils.dpToPx(context, 200);
        minSize = DimensionUtils.dpToPx(context, 25);

        // set layout params
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height);
        setLayoutParams(params);

        // scale button
        scaleHandle = new ImageView(context);
        scaleHandle.setImageDrawable(context.getDrawable(R.drawable.sticker_scale));

        // rotate button
        rotateHandle = new ImageView(context);
        rotateHandle.setImageDrawable(context.getDrawable(R.drawable.sticker_rotate));

        // flip button
        flipHandle = new ImageView(context);
        flipHandle.setImageDrawable(context.getDrawable(R.drawable.sticker_flip));

        // delete button
        deleteHandle = new ImageView(context);
        deleteHandle.setImageDrawable(context.getDrawable(R.drawable.sticker_delete));

        // handle size shared by all buttons
        int handleWidth = DimensionUtils.dpToPx(getContext(), 30);
        int handleHeight = DimensionUtils.dpToPx(getContext(), 30);

        // set layout param for delete button
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(handleWidth, handleHeight);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        // Margins are raw pixels, not converted from dp.
        deleteParams.setMargins(5, 5, 5, 5);
        deleteHandle.setLayoutParams(deleteParams);
        // A Z of 100 draws the handles above the content view that subclasses add after them.
        deleteHandle.setZ(100);

        // set layout param for rotate button
        RelativeLayout.LayoutParams rotateParams = new RelativeLayout.LayoutParams(handleWidth, handleHeight);
        rotateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rotateParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        rotateParams.setMargins(5, 5, 5, 5);
        rotateHandle.setLayoutParams(rotateParams);
        rotateHandle.setZ(100);

        // set layout param for flip button
        RelativeLayout.LayoutParams flipParams = new RelativeLayout.LayoutParams(handleWidth, handleHeight);
        flipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        flipParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        flipParams.setMargins(5, 5, 5, 5);
        flipHandle.setLayoutParams(flipParams);
        flipHandle.setZ(100);

        // set layout param for scale button
        RelativeLayout.LayoutParams scaleParams = new RelativeLayout.LayoutParams(handleWidth, handleHeight);
        scaleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        scaleParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        scaleParams.setMargins(5, 5, 5, 5);
        scaleHandle.setLayoutParams(scaleParams);
        scaleHandle.setZ(100);

        // add buttons to sticker view
        addView(rotateHandle);
        addView(deleteHandle);
        addView(flipHandle);
        addView(scaleHandle);

        // The sticker starts in the active look; setActive(false) hides the handles and clears
        // this border.
        setBackgroundResource(R.drawable.border_gray);

        // add listeners to buttons
        rotateHandle.setOnTouchListener(new RotateTouchListener(this));
        scaleHandle.setOnTouchListener(new ScaleTouchListener(this));
        deleteHandle.setOnClickListener(new DeleteClickListener(this));
        flipHandle.setOnClickListener(new FlipClickListener(this));
    }

    public abstract void flip();

    public abstract Bitmap getDrawable();

    public int getType() {
        return type;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (locked) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Raw coordinates plus the saved offset give the new position; duration 0 applies
                // it at once. Example: a view at x 100 touched at raw 150 stores offset -50, so a
                // move to raw 170 places it at 120.
                animate().x(event.getRawX() + touchOffsetX).y(event.getRawY() + touchOffsetY).setDuration(0).start();
                if( callback != null ) {
                    callback.onMove();
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                touchOffsetX = getX() - event.getRawX();
                touchOffsetY = getY() - event.getRawY();
                if( callback != null ) {
                    callback.onTouchDown();
                }
                break;
            }

            // ACTION_UP and other actions are not consumed; when the sticker is locked,
            // ACTION_DOWN also returns false, so the rest of that gesture is not delivered here.
            default: {
                return false;
            }
        }

        return true;
    }

    public void setActive(boolean b) {
        if (b) {
            scaleHandle.setVisibility(View.VISIBLE);
            rotateHandle.setVisibility(View.VISIBLE);
            flipHandle.setVisibility(View.VISIBLE);
            deleteHandle.setVisibility(View.VISIBLE);
            setBackgroundResource(R.drawable.border_gray);
        } else {
            scaleHandle.setVisibility(View.GONE);
            rotateHandle.setVisibility(View.GONE);
            flipHandle.setVisibility(View.GONE);
            deleteHandle.setVisibility(View.GONE);
            setBackgroundResource(0);
        }
    }

    public abstract void setFlipped(boolean b);

    /**
     * Writes into the params set in the constructor; the int cast drops any fraction, so 120.9
     * becomes 120.
     */
    public void setHe(final float h) {
        this.height = h;
        getLayoutParams().height = (int) this.height;
        invalidate();
    }

    public void setLocked(final boolean b) {
        this.locked = b;
    }

    public abstract void setStickerCallback( StickerCallback stickerCallback );

    public void setType(int t) {
        type = t;
    }

    public void setWi(final float w) {
        this.width = w;
        getLayoutParams().width = (int) this.width;
        invalidate();
    }
}
