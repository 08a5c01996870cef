package com.yandex.metrica.impl.ob;

import android.view.WindowInsetsController;

/**
 * Turns the light status bar style off through the window's insets controller.
 */
public final class LightStatusBarOff {
    public static void apply(WindowInsetsController controller) {
        // A zero value with this flag as mask clears just the light status flag.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
