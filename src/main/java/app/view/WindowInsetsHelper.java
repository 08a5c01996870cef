/*
 * Switches light status and navigation bar appearance by updating both the legacy decor view
 * visibility bits and the window's WindowInsetsController. The controller is fetched once in the
 * constructor and reused by both setters.
 */
package app.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.window.layout.LightNavigationBarOn;
import androidx.window.layout.LightNavigationBarOff;

import com.yandex.metrica.impl.ob.LightStatusBarOn;
import com.yandex.metrica.impl.ob.LightStatusBarOff;

public final class WindowInsetsHelper extends ui.WindowControllerBase {
	public final Window window;
	public final WindowInsetsController insetsController;
    /**
     * The window must be non-null here, because getInsetsController is called on it before the
     * field is stored.
     */
    public WindowInsetsHelper(Window window) {
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    /**
     * Sets or clears only the light navigation bar bit in the decor view, using OR and AND-NOT so
     * other visibility bits are kept, then hands the controller to the matching on or off helper.
     * Example: visibility 0 becomes SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR when turned on and returns
     * to 0 when turned off.
     */
    @Override
    public final void setLightNavigationBars(boolean light) {
        final Window window = this.window;
        final WindowInsetsController wic = this.insetsController;
        if (light) {
            if (window != null) {
                final View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            LightNavigationBarOn.apply(wic);
        } else {
            if (window != null) {
                final View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            LightNavigationBarOff.apply(wic);
        }
    }

    /**
     * Mirrors the navigation bar setter for the status bar: the decor view's light status bar bit
     * is updated first, then the controller goes to the on or off helper. Unlike the legacy
     * controller, this setter does not touch the translucent and background window flags.
     */
    @Override
    public final void setLightStatusBars(boolean light) {
        final Window window = this.window;
        final WindowInsetsController wic = this.insetsController;
        if (light) {
            if (window != null) {
                final View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            LightStatusBarOn.apply(wic);
        } else {
            if (window != null) {
                final View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            LightStatusBarOff.apply(wic);
        }
    }
}
