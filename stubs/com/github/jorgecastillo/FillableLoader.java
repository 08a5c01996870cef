/*
 * Small replacement for the FillableLoader view (not served): it traces an SVG path with its
 * stroke colour, then fills it, over the configured durations, and reports each state change.
 */
package com.github.jorgecastillo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.SystemClock;
import android.view.View;

import androidx.core.graphics.PathParser;

public class FillableLoader extends View {
    public static final int NOT_STARTED = 0, TRACE_STARTED = 1, FILL_STARTED = 2, FINISHED = 3;

    /** Stroke colour, fill colour, stroke width, original width and height, fill and trace durations. */
    public int c, d, e, f, g, h, i;
    /** Clipping transform, as the dialog gives it. */
    public Object j;
    /** The SVG path data. */
    public String k;
    public boolean u;
    public float v, w;
    /** Start time of the animation. */
    public long p;
    public int state = NOT_STARTED;
    y3.a_2 listener;
    Path path;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FillableLoader(Context context, int defStyle) {
        super(context);
    }

    public FillableLoader(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSvgPath(String svgPath) {
        k = svgPath;
        c();
    }

    /** Parses the path data. */
    public void c() {
        path = k == null ? null : PathParser.createPathFromPathData(k);
    }

    /** Moves to a state and reports it. */
    public void b(int newState) {
        state = newState;
        if (listener != null) listener.onStateChange(newState);
    }

    /** Starts tracing. */
    public void d() {
        p = SystemClock.uptimeMillis();
        b(TRACE_STARTED);
        postInvalidateOnAnimation();
    }

    public void setOnStateChangeListener(y3.a_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (path == null || state == NOT_STARTED) return;
        long elapsed = SystemClock.uptimeMillis() - p;
        Path scaled = new Path();
        Matrix matrix = new Matrix();
        if (f > 0 && g > 0) matrix.setScale(getWidth() / (float) f, getHeight() / (float) g);
        path.transform(matrix, scaled);
        float traced = i > 0 ? Math.min(1f, elapsed / (float) i) : 1f;
        PathMeasure measure = new PathMeasure(scaled, false);
        Path part = new Path();
        do {
            measure.getSegment(0, measure.getLength() * traced, part, true);
        } while (measure.nextContour());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(e);
        paint.setColor(c);
        canvas.drawPath(part, paint);
        if (traced >= 1f) {
            if (state == TRACE_STARTED) b(FILL_STARTED);
            float filled = h > 0 ? Math.min(1f, (elapsed - i) / (float) h) : 1f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(d);
            paint.setAlpha((int) (255 * filled));
            canvas.drawPath(scaled, paint);
            if (filled >= 1f && state == FILL_STARTED) b(FINISHED);
        }
        if (state != FINISHED) postInvalidateOnAnimation();
    }
}
