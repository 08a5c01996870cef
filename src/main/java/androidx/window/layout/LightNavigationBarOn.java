package androidx.window.layout;

import android.view.WindowInsetsController;

/**
 * Turns the light navigation bar style on through the window's insets controller.
 */
public final class LightNavigationBarOn {
    public static void apply(WindowInsetsController controller) {
        // Value and mask both name the flag, so only that flag is set.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
