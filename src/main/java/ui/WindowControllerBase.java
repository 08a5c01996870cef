package ui;

/**
 * A window's light-bar controller: by default the light status and navigation bar styles are
 * not supported and setting them does nothing.
 */
public class WindowControllerBase {
    /**
     * Both are no-ops here, so a call on a base instance changes nothing and cannot fail.
     */
    public void setLightStatusBars(boolean light) {
    }

    public void setLightNavigationBars(boolean light) {
    }
}
