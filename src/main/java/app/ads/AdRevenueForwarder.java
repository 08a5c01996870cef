/*
 * Reports each paid ad impression to analytics: onAdRevenuePaid fetches the app-wide Analytics
 * from AppComponents, turns the ad into a Bundle through ParcelHelper and logs that Bundle as an
 * event.
 */
package app.ads;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import kotlinx.coroutines.ParcelHelper;

import core.Analytics;
import wd.AppComponents;

public final class AdRevenueForwarder implements MaxAdRevenueListener {

    /**
     * Single shared instance; the class has no fields, so one listener can be registered for any
     * number of ads.
     */
    public static final AdRevenueForwarder instance = new AdRevenueForwarder();

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {

        Analytics analytics = AppComponents.Companion.getInstance().getAnalytics();

        // Converts the paid ad into the analytics event parameters.
        Bundle bundleOf = ParcelHelper.toAdRevenueBundle(ad);
        analytics.logEvent(bundleOf);
    }
}
