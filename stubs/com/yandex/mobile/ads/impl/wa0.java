/*
 * Stand-in for Yandex's native ad media data (an ad network's, not rebuilt): its URL.
 */
package com.yandex.mobile.ads.impl;

public final class wa0 {
    public final String url;

    public wa0(String url) {
        this.url = url;
    }
}
