/*
 * Stand-in for AppLovin's ExoPlayer-copy metadata (an ad network's, not rebuilt).
 */
package com.applovin.exoplayer2.g;

public final class a_2 {
}
