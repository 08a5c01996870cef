/*
 * Stand-in for the Mobile Ads SDK's own crash reporter (an ad network's, not rebuilt): it logs.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class kx {
    public static kx a(Context context) {
        return new kx();
    }

    public void b(String where, Throwable t) {
        Log.e("Ads", where, t);
    }
}
