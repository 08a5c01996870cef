package androidx.window.layout;

import android.view.WindowInsetsController;

/**
 * Turns the light navigation bar style off through the window's insets controller.
 */
public final class LightNavigationBarOff {
    public static void apply(WindowInsetsController controller) {
        // A zero value with this flag as mask clears only that flag.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
