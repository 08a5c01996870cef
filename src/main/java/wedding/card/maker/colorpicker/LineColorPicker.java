/*
 * A view that draws the preset palette as equal-width cells across its width. It turns a finger
 * lift into a palette index, redraws with that cell at full height, and reports the colour to the
 * listener.
 */
package wedding.card.maker.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.assets.StoragePaths;

/**
 * A line of the preset palette colours; a tap picks one, which is drawn taller.
 */
public class LineColorPicker extends View {
    /**
     * Resolved from the palette's colour resources once, in the constructor. Later changes to the
     * palette array do not show up here.
     */
    final int[] colors;
    final Paint paint = new Paint();
    /**
     * -1 means no cell is selected, and every cell is then drawn inset.
     */
    int selected = -1;
    OnColorChangedListener listener;

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        colors = new int[StoragePaths.colorPalette.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = context.getColor(StoragePaths.colorPalette[i]);
        }
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** Marks the palette colour equal to the given one, if any. */
    public void setSelectedColor(int color) {
        selected = -1;
        for (int i = 0; i < colors.length; i++) {
            // With no break, the last matching cell wins when a colour appears twice in the
            // palette.
            if (colors[i] == color) selected = i;
        }
        invalidate();
    }

    public int getColor() {
        // Returns 0 when nothing is selected.
        return selected < 0 ? 0 : colors[selected];
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // With a width of 300 and 10 colours, a lift at x = 145 gives 145 * 10 / 300 = 4.83,
            // which selects cell 4. A lift past either edge is clamped to the first or last cell.
            selected = Math.max(0, Math.min(colors.length - 1, (int) (event.getX() * colors.length / getWidth())));
            invalidate();
            if (listener != null) listener.onColorChanged(colors[selected]);
        }
        // Returning true for every action, including ACTION_DOWN, keeps the view receiving the
        // gesture so that the ACTION_UP arrives.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Unselected cells lose a fifth of the height at top and bottom, so the selected one
            // stands taller.
            float inset = i == selected ? 0 : getHeight() / 5f;
            canvas.drawRect(i * cell, inset, (i + 1) * cell, getHeight() - inset, paint);
        }
    }
}
