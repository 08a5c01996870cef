/*
 * Keeps the Window given at construction for subclasses that change its system bar appearance.
 */
package app.view;

import android.view.Window;

public class WindowHolder extends ui.WindowControllerBase {
    public  final Window window;
    public WindowHolder(Window window) {
        this.window = window;
    }
}
