/*
 * Stand-in for Yandex's ExoPlayer-copy listener set (an ad network's, not rebuilt): an event for one
 * listener.
 */
package com.yandex.mobile.ads.impl;

public final class r80 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
