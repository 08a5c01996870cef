/*
 * Stand-in for AppLovin's ExoPlayer-copy format (an ad network's, not rebuilt), read only as a held default.
 */
package com.applovin.exoplayer2;

public final class o0_2 {
}
