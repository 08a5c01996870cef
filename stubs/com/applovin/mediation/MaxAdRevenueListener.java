/*
 * Stand-in for AppLovin MAX's revenue callback (an ad network's, not rebuilt).
 */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
