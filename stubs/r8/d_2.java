/*
 * Stand-in for Crashlytics' logger (not served here).
 */
package r8;

import android.util.Log;

public final class d_2 {
    public static final d_2 a = new d_2();

    public void b(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void d(String message, Throwable t) {
        Log.w("FirebaseCrashlytics", message, t);
    }
}
