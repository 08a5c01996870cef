/*
 * Stand-in for AppLovin's ExoPlayer-copy extractor (an ad network's, not rebuilt).
 */
package com.applovin.exoplayer2.e;

public interface h_2 {
}
