/*
 * Stand-in for the ads SDK's signal request (Google's, not served here): ad unit id, extras, request
 * id and format.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class zzbym {
    public final String c;
    public final Bundle d;
    public final String e;
    public final String f;

    public zzbym(String adUnitId, Bundle extras, String requestId, String format) {
        c = adUnitId;
        d = extras;
        e = requestId;
        f = format;
    }
}
