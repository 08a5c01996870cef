/*
 * Stand-in for Yandex's ExoPlayer-copy analytics listener (an ad network's, not rebuilt): the events
 * the app's merged lambdas hand to it, each with its event time.
 */
package com.yandex.mobile.ads.impl;

import java.util.List;

public interface x8_2 {
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    void onFormatChanged(a_2 time, v80 format, dc0 reuse);

    void onStateChanged(a_2 time, int state);

    void onSourceEvent(a_2 time, e81 source);

    void onCues(a_2 time, List<?> cues);

    void onVolumeChanged(a_2 time, float volume);

    void onDecoderReuse(a_2 time, dc0 reuse);
}
