/*
 * Stand-in for AppLovin's ExoPlayer-copy bundleable value (an ad network's, not rebuilt) and its
 * creator from a bundle.
 */
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
