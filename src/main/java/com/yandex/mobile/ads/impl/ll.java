/*
 * Keeps a rounded-rectangle Path covering the view's area inside its padding and clips a Canvas to
 * it. Call a() after the view is measured to rebuild the path, then a(Canvas) while drawing; until
 * a() has built a non-empty path, or when no radius is positive, the canvas is left unclipped.
 */
package com.yandex.mobile.ads.impl;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Helper that applies round corners and clipping outside those corners on view.
 */
public final class ll {

    private final View a;
    private final float[] d;
    private final RectF b;
    private final Path c;

    public ll(final View view, final float cornerRadius) {
        this(view, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    public ll(
            final View view, final float topLeftRadius, final float topRightRadius,
            final float bottomRightRadius, final float bottomLeftRadius) {
        this.a = view;
        b = new RectF();
        c = new Path();
        d = a(
                topLeftRadius,
                topRightRadius,
                bottomRightRadius,
                bottomLeftRadius
        );
    }

    /**
     * Expands each corner radius into an x/y pair in the order Path.addRoundRect expects, so a
     * radius of 8 on every corner gives eight 8s. Returns null when no radius is positive, which
     * turns off all clipping.
     */
    private static float[] a(
            final float topLeftRadius,
            final float topRightRadius,
            final float bottomRightRadius,
            final float bottomLeftRadius
    ) {
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0
                || bottomLeftRadius > 0) {
            return new float[] {
                    topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
            };
        }
        return null;
    }

    /**
     * Updates path of clip from the measured size and padding of the view.
     */
    public void a() {
        if (d != null) {
            final int width = a.getMeasuredWidth();
            final int height = a.getMeasuredHeight();
            final int paddingStart = a.getPaddingLeft();
            final int paddingTop = a.getPaddingTop();
            final int paddingEnd = width - a.getPaddingRight();
            final int paddingBottom = height - a.getPaddingBottom();
            // With width 100 and left and right padding of 10, the rect spans 10 to 90; if the
            // padding leaves no area, the previous path is kept.
            if (paddingStart < paddingEnd && paddingTop < paddingBottom) {
                b.set(paddingStart, paddingTop, paddingEnd, paddingBottom);
                // Resetting first stops each remeasure from adding another round rect to the old
                // outline.
                c.reset();
                c.addRoundRect(b, d, Path.Direction.CW);
            }
        }
    }

    /**
     * Applies clip to canvas.
     *
     * @param canvas Canvas to be clipped.
     */
    public void a(final Canvas canvas) {
        if (d != null && !c.isEmpty()) {
            canvas.clipPath(c);
        }
    }
}
