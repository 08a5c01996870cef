/*
 * Stand-in for the ads SDK's utility object (Google's, not served here): whether the user is
 * present, the shared main-thread handler, starting an intent and taking a debug signal.
 */
package app.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AdUtil {
    public static final SharedHandler sharedHandler = new SharedHandler();
    public boolean userPresent = true;

    public static void launchIntent(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void handleDebugSignal(Context context, String adUnitId, String signal) {
        Log.d("Ads", "Debug signal for " + adUnitId + ": " + signal);
    }
}
