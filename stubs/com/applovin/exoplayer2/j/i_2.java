/*
 * Stand-in for AppLovin's ExoPlayer-copy track selection parameters (an ad network's, not rebuilt):
 * the maximum video size, read from a bundle.
 */
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class i_2 implements g_2 {
    public final int maxVideoWidth;
    public final int maxVideoHeight;

    public i_2(int maxVideoWidth, int maxVideoHeight) {
        this.maxVideoWidth = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
    }

    public static i_2 b(Bundle bundle) {
        return new i_2(bundle.getInt("6", Integer.MAX_VALUE), bundle.getInt("7", Integer.MAX_VALUE));
    }
}
