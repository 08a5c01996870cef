/*
 * Stand-in for AppLovin's ExoPlayer-copy video size (an ad network's, not rebuilt): width and
 * height, read from a bundle.
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class o_2 implements g_2 {
    public final int width;
    public final int height;

    public o_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static o_2 b(Bundle bundle) {
        return new o_2(bundle.getInt("0", 0), bundle.getInt("1", 0));
    }
}
