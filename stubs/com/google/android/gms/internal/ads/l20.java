/*
 * Stand-in for the ads SDK's logger (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class l20 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void g(String message) {
        Log.w("Ads", message);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
