/*
 * Stand-in for AppLovin's copy of ExoPlayer's MP3 seeker (an ad network's, not rebuilt): a seek map
 * that also tells where the audio data ends and the time of a byte position.
 */
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.v_2;

interface e_2 extends v_2 {
    long c();

    long c(long position);
}
