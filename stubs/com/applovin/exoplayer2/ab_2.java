/*
 * Stand-in for AppLovin's ExoPlayer-copy media item (an ad network's, not rebuilt): its id, and its
 * clipping from start to end in ms, each read from a bundle.
 */
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ab_2 implements g_2 {
    public final String mediaId;

    public ab_2(String mediaId) {
        this.mediaId = mediaId;
    }

    public static ab_2 b(Bundle bundle) {
        return new ab_2(bundle.getString("0", ""));
    }

    public static final class c_2 implements g_2 {
        public final long startMs;
        public final long endMs;

        public c_2(long startMs, long endMs) {
            this.startMs = startMs;
            this.endMs = endMs;
        }

        public static c_2 b(Bundle bundle) {
            return new c_2(bundle.getLong("0", 0), bundle.getLong("1", Long.MIN_VALUE));
        }
    }
}
