/*
 * Stand-in for AppLovin's ExoPlayer-copy track selections (an ad network's, not rebuilt).
 */
package com.applovin.exoplayer2.j;

public final class h_2 {
}
