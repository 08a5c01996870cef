/*
 * Stand-in for AppLovin MAX's ad (an ad network's, not rebuilt): its unit, network, revenue, how
 * exact the revenue is, and its format.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();

    String getRevenuePrecision();

    MaxAdFormat getFormat();
}
