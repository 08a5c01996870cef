/*
 * On any broadcast, clears the k20.c and k20.d flags while holding the k20.b lock and logs that
 * debug-logging enablement is stale. Then, outside that lock, it asks DebugLogging to refresh the
 * setting for the receiving context.
 */
package app.ads.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.k20;
import com.google.android.gms.internal.ads.l20;

public final class DebugLoggingReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (k20.b) {
            k20.c = false;
            k20.d = false;
            l20.g("Ad debug logging enablement is out of date.");
        }
        logging.DebugLogging.refresh(context);
    }
}
