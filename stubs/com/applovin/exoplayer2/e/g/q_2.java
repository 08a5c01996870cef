/*
 * Stand-in for AppLovin's ExoPlayer-copy field type, read only as a held default (an ad network's, not rebuilt).
 */
package com.applovin.exoplayer2.e.g;

public final class q_2 {
}
