/*
 * Stand-in for Yandex's ExoPlayer-copy analytics collector (an ad network's, not rebuilt): the
 * bodies of its event lambdas, each handing one event to a listener.
 */
package com.yandex.mobile.ads.impl;

import java.util.List;

public final class kn {
    public static void G(x8_2.a_2 time, v80 format, dc0 reuse, x8_2 listener) {
        listener.onFormatChanged(time, format, reuse);
    }

    public static void p(x8_2.a_2 time, int state, x8_2 listener) {
        listener.onStateChanged(time, state);
    }

    public static void D(x8_2.a_2 time, e81 source, x8_2 listener) {
        listener.onSourceEvent(time, source);
    }

    public static void b(x8_2.a_2 time, List<?> cues, x8_2 listener) {
        listener.onCues(time, cues);
    }

    public static void a0(x8_2.a_2 time, float volume, x8_2 listener) {
        listener.onVolumeChanged(time, volume);
    }

    public static void O(x8_2.a_2 time, dc0 reuse, x8_2 listener) {
        listener.onDecoderReuse(time, reuse);
    }
}
