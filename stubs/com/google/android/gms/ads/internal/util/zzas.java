/*
 * Stand-in for the ads SDK's debug dialog host (Google's, not served here): the context it shows in,
 * and the ad unit id, debug signals and troubleshooting id it links the device with.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzas {
    public final Context a;
    public final String d;
    public final String e;
    public final String f;

    public zzas(Context context) {
        this(context, null, null, null);
    }

    public zzas(Context context, String adUnitId, String signals, String troubleshootingId) {
        a = context;
        d = adUnitId;
        e = signals;
        f = troubleshootingId;
    }
}
