/*
 * Stand-in for Yandex's native ad asset adapter (an ad network's, not rebuilt): the media data it
 * has, if any.
 */
package com.yandex.mobile.ads.impl;

public class vc0 {
    final wa0 media;

    public vc0(wa0 media) {
        this.media = media;
    }

    public wa0 b() {
        return media;
    }
}
