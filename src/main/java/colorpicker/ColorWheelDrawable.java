/*
 * Paints a hue wheel into the drawable's bounds instead of the bitmap given to the constructor,
 * since draw never calls super. The two public paints must be assigned before the first draw,
 * because the constructor leaves them null.
 */
package colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

public final class ColorWheelDrawable extends BitmapDrawable {
    public Paint sweepPaint;
    public Paint radialPaint;

    @Override
    public final void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        float centerX = (float) width * 0.5f;
        float centerY = (float) height * 0.5f;
        // The radius is half the shorter side, so the circle always fits: bounds of 200 by 100
        // give center (100, 50) and radius 50.
        float min = ((float) Math.min(width, height)) * 0.5f;
        // The first and last of the seven stops hold the same color, so the sweep closes with no
        // seam.
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, new int[]{-65536, -65281, -16776961, -16711681, -16711936, -256, -65536}, new float[]{0.0f, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f});
        Paint paint = this.sweepPaint;
        paint.setShader(sweepGradient);
        RadialGradient radialGradient = new RadialGradient(centerX, centerY, min, -1, 16777215, Shader.TileMode.CLAMP);
        Paint paint2 = this.radialPaint;
        paint2.setShader(radialGradient);
        // The radial circle is drawn second, over the sweep, on the same center and radius.
        canvas.drawCircle(centerX, centerY, min, paint);
        canvas.drawCircle(centerX, centerY, min, paint2);
    }

    @Override
    public final int getOpacity() {
        return -1;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.sweepPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.sweepPaint.setColorFilter(colorFilter);
    }

    public ColorWheelDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
