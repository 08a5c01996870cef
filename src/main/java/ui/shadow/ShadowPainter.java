/*
 * Holds the path, paints and colors used to draw a shadow. setShadowColor derives three shades of
 * one base color that differ only in alpha (68, 20 and 0), and the constructor starts from opaque
 * black. The gradient color and position arrays are static, so every instance shares them.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public int startColor;
    public int midColor;
    public int endColor;

    public final Path path = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint fillPaint;
    public final Paint edgePaint;

    public static final int[] ambientColors = new int[3];
    public static final float[] ambientPositions = {0.0f, 0.5f, 1.0f};

    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public ShadowPainter() {
        setShadowColor(-16777216);
        this.transparentPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; edgePaint copies fillPaint's settings, so it is also
        // dithered and uses fill style.
        this.fillPaint = new Paint(4);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(this.fillPaint);
    }

    public final void setShadowColor(int i) {
        this.startColor = ColorUtils.setAlphaComponent(i, 68);
        this.midColor = ColorUtils.setAlphaComponent(i, 20);
        this.endColor = ColorUtils.setAlphaComponent(i, 0);
        this.shadowPaint.setColor(this.startColor);
    }
}
