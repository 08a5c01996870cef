/*
 * Stand-in for the premium helper's banner listener for AppLovin MAX (the maker's own library, not
 * served): it hands the ad's events to the callback.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class AppLovinMaxListener implements MaxAdViewAdListener {
    final AdCallback callback;

    public AppLovinMaxListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        callback.onError(new AdLoadError(error.getCode(), error.getMessage(), "", null));
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        callback.onAdClicked();
    }
}
