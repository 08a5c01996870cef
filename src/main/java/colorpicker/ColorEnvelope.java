/*
 * Wraps one packed color int; only that int is kept in argb, and the channel reads and hex
 * formatting in the constructor leave no state behind.
 */
package colorpicker;

import android.graphics.Color;

import java.util.Locale;

public final class ColorEnvelope {
    /**
     * Packed as alpha, red, green, blue from the high byte down, which is the order Color.alpha,
     * red, green and blue read it in.
     */
    public final int argb;

    public ColorEnvelope(int color) {
        this.argb = color;
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The hex code and channel values are computed but not kept
        String.format(Locale.getDefault(), "%02X%02X%02X%02X", new Object[]{Integer.valueOf(alpha), Integer.valueOf(red), Integer.valueOf(green), Integer.valueOf(blue)});
        int alpha2 = Color.alpha(color);
        int red2 = Color.red(color);
        int green2 = Color.green(color);
        int blue2 = Color.blue(color);
    }
}
