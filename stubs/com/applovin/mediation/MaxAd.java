/*
 * Stand-in for AppLovin MAX's ad (an ad network's, not rebuilt): its unit, network and revenue.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}
