/*
 * Reuses RewardedAd's setup with the same configuration and callback, differing only in reporting
 * the rewarded-interstitial experience type.
 */
package app.ads.rewarded;

import com.facebook.ads.AdExperienceType;

import mediation.AdConfiguration;
import mediation.AdLoadCallback;

public final class RewardedInterstitialAd extends RewardedAd {
    @Override
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }

    public RewardedInterstitialAd(AdConfiguration adConfig, AdLoadCallback adListener) {
        super(adConfig, adListener);
    }
}
