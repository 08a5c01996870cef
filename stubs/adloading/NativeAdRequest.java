/*
 * Stand-in for the premium helper's native ad request (the maker's own library, not served): told
 * of the loader and ad once a native ad loads.
 */
package adloading;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public abstract class NativeAdRequest {
    public void onNativeAdLoaded(MaxNativeAdLoader loader, MaxAd ad) {
    }
}
