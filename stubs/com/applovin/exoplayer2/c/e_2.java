/*
 * Stand-in for AppLovin's ExoPlayer-copy decoder counters (an ad network's, not rebuilt).
 */
package com.applovin.exoplayer2.c;

public final class e_2 {
}
