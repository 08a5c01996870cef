/*
 * Stand-in for the ads SDK's shared handler (Google's, not served here): the main thread's.
 */
package app.ads.internal;

import android.os.Handler;
import android.os.Looper;

public class SharedHandler extends Handler {
    public SharedHandler() {
        super(Looper.getMainLooper());
    }
}
