/*
 * Stand-in for AppLovin's ExoPlayer-copy track group (an ad network's, not rebuilt): its id, read
 * from a bundle.
 */
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class ad_2 implements g_2 {
    public final String id;

    public ad_2(String id) {
        this.id = id;
    }

    public static ad_2 b(Bundle bundle) {
        return new ad_2(bundle.getString("1", ""));
    }
}
