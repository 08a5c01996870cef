/*
 * Extends the legacy controller and inherits its status bar handling, adding the same flag-based
 * switch for the navigation bar.
 */
package app.view;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class WindowLightNavBar extends LegacyWindowController {
    public WindowLightNavBar(Window window) {
        super(window);
    }

    /**
     * Turning on clears the translucent navigation flag and requests system bar backgrounds, which
     * the light navigation bar bit needs, then ORs the bit into the decor view's visibility.
     * Turning off masks out only that bit and leaves the window flags unchanged.
     */
    @Override
    public final void setLightNavigationBars(boolean light) {
        if (light) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            final View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            final View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
