/*
 * Stand-in for the Yandex ads SDK's sticky-size settings (an ad network's, not rebuilt): read from
 * the configuration's value; there is none without a configuration.
 */
package com.yandex.mobile.ads.impl;

public final class pd_2 {
    public static final class a_2 {
        public static pd_2 a(Object configValue) {
            return configValue instanceof pd_2 ? (pd_2) configValue : null;
        }
    }
}
