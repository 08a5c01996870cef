/*
 * Stand-in for Google Mobile Ads' SDK entry (an ad network's, not rebuilt): initializing has no
 * adapters to start, so it reports an empty status on the main thread.
 */
package b5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class r2 {
    static final r2 instance = new r2();

    public static r2 b() {
        return instance;
    }

    public void c(Context context, z4.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(HashMap::new));
    }
}
