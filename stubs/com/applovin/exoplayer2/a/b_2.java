/*
 * Stand-in for AppLovin's ExoPlayer-copy analytics listener (an ad network's, not rebuilt): the
 * events the app's merged lambdas hand to it, each with its event time.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.m_2;

public interface b_2 {
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    void onTracksChanged(a_2 time, ad_2 groups, com.applovin.exoplayer2.j.h_2 selections);

    void onStateChanged(a_2 time, int state);

    void onMetadata(a_2 time, com.applovin.exoplayer2.g.a_2 metadata);

    void onMediaLoad(a_2 time, com.applovin.exoplayer2.h.m_2 data);

    void onEnabled(a_2 time, com.applovin.exoplayer2.c.e_2 counters);

    void onDisabled(a_2 time, com.applovin.exoplayer2.c.e_2 counters);

    void onDecoderReleased(a_2 time, String decoderName);

    void onVolumeChanged(a_2 time, float volume);

    void onEvent(a_2 time);

    void onPlayerError(a_2 time, ak error);

    void onError(a_2 time, Exception error);

    void onEvents(m_2 flags);
}
