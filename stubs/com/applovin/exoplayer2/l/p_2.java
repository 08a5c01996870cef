/*
 * Stand-in for AppLovin's ExoPlayer-copy listener set (an ad network's, not rebuilt): an event for
 * one listener, and the event sent to each listener once an iteration ends, with its flags.
 */
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
