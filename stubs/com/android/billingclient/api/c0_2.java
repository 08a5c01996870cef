/*
 * The premium helper's native-ad binding, which the minifier moved into this package (the maker's
 * own library, not served): the ad goes into its view.
 */
package com.android.billingclient.api;

import com.google.android.gms.ads.nativead.NativeAdView;

import nativead.NativeAdData;

public final class c0_2 {
    public static void n(NativeAdData nativeAd, NativeAdView view) {
        view.setNativeAd(nativeAd);
    }
}
