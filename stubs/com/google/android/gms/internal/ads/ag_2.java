/*
 * Stand-in for the Mobile Ads SDK's app-open ad loader (an ad network's, not rebuilt): there are no
 * ads here, so a load with an ad unit fails with "No fill"; a load without one is refused.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads2.AppOpenAdManager;

public final class ag_2 {
    final String adUnitId;
    final AppOpenAdManager.LoadListener callback;

    public ag_2(Context context, String adUnitId, Object requestData, int orientation, AppOpenAdManager.LoadListener callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void a() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set.");
        }
        callback.onAdFailedToLoad("No fill");
    }
}
