/*
 * Stand-in for an extractor of AppLovin's ExoPlayer copy (an ad network's, not rebuilt): its
 * factory gives one, which extracts nothing.
 */
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

public final class d_2 implements h_2 {
    public static h_2[] i() {
        return new h_2[]{new d_2()};
    }
}
