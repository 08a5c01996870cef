/*
 * Stand-in for Google Mobile Ads' SDK entry (an ad network's, not rebuilt): initializing has no
 * adapters to start, so it reports an empty status on the main thread.
 */
package b5;

import android.content.Context;

import java.util.HashMap;

import app.ads.internal.AdUtil;

public final class r2 {
    static final r2 instance = new r2();

    public static r2 b() {
        return instance;
    }

    public void c(Context context, z4.c_2 listener) {
        AdUtil.sharedHandler.post(() -> listener.a(HashMap::new));
    }
}
