/*
 * Turns light status bar icons on or off through the window's flags and the decor view's system UI
 * visibility bits.
 */
package app.view;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LegacyWindowController extends WindowHolder {
    public LegacyWindowController(Window window) {
        super(window);
    }

    /**
     * Turning on clears the translucent status flag and asks the window to draw system bar
     * backgrounds, since the light status bar bit only takes effect under those flags. The bit is
     * ORed in so other visibility bits survive. Turning off only masks the bit out and leaves the
     * window flags as they are.
     */
    @Override
    public final void setLightStatusBars(boolean light) {
        if (light) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            final View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            final View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
