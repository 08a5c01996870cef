/*
 * Stand-in for the ads SDK's logger (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class l20 {
    public static void g(String message) {
        Log.w("Ads", message);
    }
}
