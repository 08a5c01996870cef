/*
 * Logs paid native ad revenue to analytics. When adTypeSet is false, it first records a native
 * ad-shown event. Both steps read Analytics from AppComponents, and ParcelHelper turns the ad into
 * a Bundle before logging.
 */
package app.ads;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import kotlinx.coroutines.ParcelHelper;

import ads.AdCallback;
import ads.AdManager;

import core.Analytics;
import wd.AppComponents;

public final class NativeAdRevenueListener implements MaxAdRevenueListener {

    public final boolean adTypeSet;
    public final AdCallback listener;

    public NativeAdRevenueListener(
            boolean adTypeSet, AdManager.LoadFailureCallback listener
    ) {
        this.adTypeSet = adTypeSet;
        this.listener = listener;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {

        // With adTypeSet true, only the revenue event is logged; with false, trackAdShown(NATIVE,
        // null) runs first, so the shown event comes before the revenue event.
        if (!adTypeSet) {
            Analytics analyticsService = AppComponents.Companion.getInstance().getAnalytics();
            analyticsService.trackAdShown(AdManager.AdType.NATIVE, null);
        }

        Analytics analytics = AppComponents.Companion.getInstance().getAnalytics();

        // Converts the paid ad into the analytics event parameters.
        Bundle bundleOf = ParcelHelper.toAdRevenueBundle(ad);
        analytics.logEvent(bundleOf);
    }
}
