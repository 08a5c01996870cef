package androidx.window.layout;

import android.view.WindowInsetsController;

/**
 * Turns the light navigation bar style on through the window's insets controller.
 */
public final class a_2 {
    public static void c(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
