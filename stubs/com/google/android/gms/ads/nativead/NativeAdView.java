/*
 * Stand-in for Google Mobile Ads' native ad view (an ad network's, not rebuilt): a layout that holds
 * its ad.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import nativead.NativeAdData;

public class NativeAdView extends FrameLayout {
    public NativeAdData nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAdData nativeAd) {
        this.nativeAd = nativeAd;
    }
}
