/*
 * Stand-in for AppLovin's ExoPlayer-copy function type (an ad network's, not rebuilt).
 */
package com.applovin.exoplayer2.g.e;

public interface g_2 {
    interface a_2 {
        Object apply(Object value);
    }
}
