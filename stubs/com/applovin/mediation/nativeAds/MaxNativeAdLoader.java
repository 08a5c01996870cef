/*
 * Stand-in for AppLovin MAX's native ad loader (an ad network's, not rebuilt). There are no ads
 * here: a load is answered on the main thread with MAX's "no fill" error (code 204).
 */
package com.applovin.mediation.nativeAds;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    public final String adUnitId;
    MaxNativeAdListener listener;
    MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No fill")));
    }

    /**
     * Always false here; MAX returns whether the ad was rendered.
     */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return false;
    }
}
