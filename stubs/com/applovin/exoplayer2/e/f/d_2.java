/*
 * Stand-in for AppLovin's ExoPlayer-copy MP3 extractor (an ad network's, not rebuilt): its factory
 * gives one, and its ID3 frame predicate keeps the COMM and MLLT frames (any frame of a version 2
 * tag that starts with COM or MLL).
 */
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public final class d_2 implements h_2 {
    public static h_2[] e() {
        return new h_2[]{new d_2()};
    }

    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
