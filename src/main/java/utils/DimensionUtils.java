/*
 * Two static helpers use the context's display metrics to convert dp to whole pixels and pixels to
 * sp.
 */
package utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts between density-independent sizes and pixels.
 */
public final class DimensionUtils {

    public static int dpToPx(Context context, float dp) {
        // The cast truncates. At density 1.5, 3 dp gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
