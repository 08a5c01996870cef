/*
 * Stand-in for AppLovin's mediation provider names (an ad network's, not rebuilt).
 */
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";
}
