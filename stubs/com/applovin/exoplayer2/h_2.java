/*
 * Stand-in for AppLovin's copy of ExoPlayer's constants (an ad network's, not rebuilt): the
 * millisecond and microsecond conversions, handed on to the served ExoPlayer.
 */
package com.applovin.exoplayer2;

import com.google.android.exoplayer2.util.Util;

public final class h_2 {
    public static long a(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static long b(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
