/*
 * Stand-in for AppLovin's ExoPlayer-copy media load data (an ad network's, not rebuilt).
 */
package com.applovin.exoplayer2.h;

public final class m_2 {
}
