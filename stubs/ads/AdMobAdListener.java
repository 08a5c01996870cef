/*
 * Stand-in for the premium helper's banner listener for Mobile Ads (the maker's own library, not
 * served): it hands the ad's events to the callback.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdMobAdListener extends AdListener {
    final AdCallback callback;

    public AdMobAdListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onError(new AdLoadError(error.getCode(), error.getMessage(), "", null));
    }
}
