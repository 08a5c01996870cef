/*
 * Stand-in for AppLovin's ExoPlayer-copy ad playback state (an ad network's, not rebuilt): its ad
 * group count, read from a bundle.
 */
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {
    public final int adGroupCount;

    public a_2(int adGroupCount) {
        this.adGroupCount = adGroupCount;
    }

    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2(bundle.getInt("1", 0));
    }
}
