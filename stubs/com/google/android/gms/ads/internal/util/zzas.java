/*
 * Stand-in for the ads SDK's debug dialog host (Google's, not served here): the context it shows in.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzas {
    public final Context a;

    public zzas(Context context) {
        a = context;
    }
}
