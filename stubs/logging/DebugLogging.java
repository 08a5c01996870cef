/*
 * Stand-in for the ads SDK's debug-logging settings (Google's, not served here): refresh reads
 * whether debug logging is on, from the app's preferences.
 */
package logging;

import android.content.Context;

import com.google.android.gms.internal.ads.k20;

public final class DebugLogging {
    public static void refresh(Context context) {
        boolean on = context.getSharedPreferences("admob", Context.MODE_PRIVATE).getBoolean("debug_logging", false);
        synchronized (k20.b) {
            k20.c = true;
            k20.d = on;
        }
    }
}
