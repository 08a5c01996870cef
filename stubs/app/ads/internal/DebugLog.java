/*
 * Stand-in for the ads SDK's verbose log (Google's, not served here).
 */
package app.ads.internal;

import android.util.Log;

public final class DebugLog {
    public static boolean isEnabled() {
        return Log.isLoggable("Ads", Log.VERBOSE);
    }

    public static void log(String message) {
        Log.v("Ads", message);
    }
}
