/*
 * Stand-in for AppLovin's copy of ExoPlayer's MLLT frame (an ad network's, not rebuilt): the bytes
 * and milliseconds between reference points, and each point's deviations from them.
 */
package com.applovin.exoplayer2.g.e;

public final class j_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int[] d;
    public final int[] e;

    public j_2(int mpegFramesBetweenReference, int bytesBetweenReference, int millisecondsBetweenReference, int[] bytesDeviations, int[] millisecondsDeviations) {
        a = mpegFramesBetweenReference;
        b = bytesBetweenReference;
        c = millisecondsBetweenReference;
        d = bytesDeviations;
        e = millisecondsDeviations;
    }
}
