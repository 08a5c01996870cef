/*
 * Stand-in for the ads SDK's version info (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

public final class zzbzx {
    public final String a;

    public zzbzx(String version) {
        a = version;
    }
}
