/*
 * Stand-in for AppLovin's copy of ExoPlayer's seek point (an ad network's, not rebuilt): a time
 * and the byte position to start reading at for it.
 */
package com.applovin.exoplayer2.e;

public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
