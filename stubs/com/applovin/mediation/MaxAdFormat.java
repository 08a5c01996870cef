/*
 * Stand-in for AppLovin MAX's ad formats (an ad network's, not rebuilt).
 */
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER, MREC, NATIVE;

    public String getLabel() {
        return name();
    }
}
