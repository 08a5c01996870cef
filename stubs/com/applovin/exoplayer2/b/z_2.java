/*
 * Stand-in for AppLovin's ExoPlayer-copy audio attributes (an ad network's, not rebuilt), read only as a held default.
 */
package com.applovin.exoplayer2.b;

public final class z_2 {
}
