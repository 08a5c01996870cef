/*
 * Value holder that pairs a native ad loader with the ad it produced, with equality, hashing and
 * text form all based on both fields.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import kotlin.jvm.internal.Intrinsics;

public final class AppLovinNativeAdWrapper {

    public final MaxNativeAdLoader adLoader;
    public final MaxAd nativeAd;

    public AppLovinNativeAdWrapper(MaxNativeAdLoader adLoader, MaxAd nativeAd) {
        this.adLoader = adLoader;
        this.nativeAd = nativeAd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppLovinNativeAdWrapper)) {
            return false;
        } else {
            AppLovinNativeAdWrapper wrapper = (AppLovinNativeAdWrapper) other;
            // Intrinsics.areEqual checks for null before calling equals, so fields compared here
            // may be null without throwing.
            if (!Intrinsics.areEqual(this.adLoader, wrapper.adLoader)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.nativeAd, wrapper.nativeAd);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as loader * 31 + ad; for example, hashes 2 and 5 give 67. Both
        // fields must be non-null here, or hashCode throws NullPointerException.
        int loaderHash = this.adLoader.hashCode();
        return loaderHash * 31 + this.nativeAd.hashCode();
    }

    @Override
    public String toString() {
        return "AppLovinNativeAdWrapper(adLoader=" + this.adLoader + ", nativeAd=" + this.nativeAd + ")";
    }
}
