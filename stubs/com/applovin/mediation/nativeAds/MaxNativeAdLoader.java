/*
 * Stand-in for AppLovin MAX's native ad loader (an ad network's, not rebuilt): it loads nothing.
 */
package com.applovin.mediation.nativeAds;

public class MaxNativeAdLoader {
    public final String adUnitId;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
