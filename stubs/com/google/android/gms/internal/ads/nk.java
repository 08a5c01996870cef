/*
 * Stand-in for the ads SDK's CSI event (Google's, not served here): the ad unit id it is for.
 */
package com.google.android.gms.internal.ads;

public final class nk {
    public final String c;

    public nk(String adUnitId) {
        c = adUnitId;
    }
}
