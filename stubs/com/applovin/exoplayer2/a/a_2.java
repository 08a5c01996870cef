/*
 * Stand-in for AppLovin's ExoPlayer-copy analytics collector (an ad network's, not rebuilt): the
 * bodies of its event lambdas, each handing one event to a listener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.m_2;

public final class a_2 {
    public static void N(b_2.a_2 time, ad_2 groups, com.applovin.exoplayer2.j.h_2 selections, b_2 listener) {
        listener.onTracksChanged(time, groups, selections);
    }

    public static void S(b_2.a_2 time, int state, b_2 listener) {
        listener.onStateChanged(time, state);
    }

    public static void d0(b_2.a_2 time, com.applovin.exoplayer2.g.a_2 metadata, b_2 listener) {
        listener.onMetadata(time, metadata);
    }

    public static void h0(b_2.a_2 time, com.applovin.exoplayer2.h.m_2 data, b_2 listener) {
        listener.onMediaLoad(time, data);
    }

    public static void G(b_2.a_2 time, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {
        listener.onEnabled(time, counters);
    }

    public static void s(b_2.a_2 time, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {
        listener.onDisabled(time, counters);
    }

    public static void c(b_2.a_2 time, String decoderName, b_2 listener) {
        listener.onDecoderReleased(time, decoderName);
    }

    public static void Q(b_2.a_2 time, float volume, b_2 listener) {
        listener.onVolumeChanged(time, volume);
    }

    public static void P(b_2.a_2 time, b_2 listener) {
        listener.onEvent(time);
    }

    public static void g0(b_2.a_2 time, ak error, b_2 listener) {
        listener.onPlayerError(time, error);
    }

    public static void x(b_2.a_2 time, Exception error, b_2 listener) {
        listener.onError(time, error);
    }

    public static void i0(b_2 listener, m_2 flags) {
        listener.onEvents(flags);
    }
}
