/*
 * Stand-in for the Meta Audience Network mediation adapter's rewarded ad (an ad network's, not
 * rebuilt). There is no Meta Audience Network here: a load fails with no fill, naming the placement
 * and the ad experience type it asked for.
 */
package app.ads.rewarded;

import com.facebook.ads.AdExperienceType;

import mediation.AdConfiguration;
import mediation.AdLoadCallback;

public class RewardedAd {
    final AdConfiguration adConfig;
    final AdLoadCallback adListener;

    public RewardedAd(AdConfiguration adConfig, AdLoadCallback adListener) {
        this.adConfig = adConfig;
        this.adListener = adListener;
    }

    public AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED;
    }

    public void render() {
        adListener.onFailure("No fill for " + adConfig.placementId + " (" + getAdExperienceType() + ")");
    }
}
