/*
 * Stand-in for Yandex's ExoPlayer-copy default extractors (an ad network's, not rebuilt): none.
 */
package com.yandex.mobile.ads.impl;

public final class q81 {
    public static ut[] c() {
        return new ut[0];
    }
}
