/*
 * Stand-in for Google Mobile Ads' paid event listener (an ad network's, not rebuilt): the value in
 * micros.
 */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    /**
     * Google's listener takes an AdValue, not a long.
     */
    void onPaidEvent(long valueMicros);
}
