/*
 * Stand-in for AppLovin's copy of ExoPlayer's seek map (an ad network's, not rebuilt): whether it
 * can seek, its duration, and the seek points for a time.
 */
package com.applovin.exoplayer2.e;

public interface v_2 {
    final class a_2 {
        public final SeekPoint first;
        public final SeekPoint second;

        public a_2(SeekPoint point) {
            this.first = point;
            this.second = point;
        }
    }

    boolean a();

    a_2 a(long timeUs);

    long b();
}
