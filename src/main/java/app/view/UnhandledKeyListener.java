/*
 * Adapts the framework's unhandled-key listener to a ViewHelper callback.
 */
package app.view;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {

    public final ViewHelper.UnhandledKeyCallback callback;

    public UnhandledKeyListener(ViewHelper.UnhandledKeyCallback keyListener) {
        this.callback = keyListener;
    }

    /**
     * The view and event are not passed on; the callback's result is returned, so true marks the
     * key as consumed.
     */
    @Override
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        return callback.onUnhandledKey();
    }
}
