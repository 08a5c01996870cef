package com.yandex.metrica.impl.ob;

import android.view.WindowInsetsController;

/**
 * Turns the light status bar style on through the window's insets controller.
 */
public final class LightStatusBarOn {
    public static void apply(WindowInsetsController controller) {
        // Value and mask both name the flag, so only that flag is set.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
