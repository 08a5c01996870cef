/*
 * Reports whether the device has an active network that is connected; when there is no active
 * network the method returns false instead of failing.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network check that downloads wait on.
 */
public final class NetworkCheck {
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
