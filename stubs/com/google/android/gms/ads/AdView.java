/*
 * Stand-in for Google Mobile Ads' banner view (an ad network's, not rebuilt). There are no ads
 * here: a load is answered on the main thread with the SDK's "no fill" error (code 3).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.internal.AdUtil;

public class AdView extends FrameLayout {
    AdSize adSize;
    String adUnitId;
    AdListener adListener;
    OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Setting an id again just replaces it here; Google Mobile Ads throws once one is set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdUtil.sharedHandler.post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }
}
