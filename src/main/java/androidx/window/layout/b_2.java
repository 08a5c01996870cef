package androidx.window.layout;

import android.view.WindowInsetsController;

/**
 * Turns the light navigation bar style off through the window's insets controller.
 */
public final class b_2 {
    public static void c(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
