/*
 * Stand-in for AppLovin's copy of ExoPlayer's utilities (an ad network's, not rebuilt): the
 * binary search and clamp it uses, handed on to the served ExoPlayer.
 */
package com.applovin.exoplayer2.l;

import com.google.android.exoplayer2.util.Util;

public final class ai {
    public static int a(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    public static long a(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }
}
