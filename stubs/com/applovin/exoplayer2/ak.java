/*
 * Stand-in for AppLovin's ExoPlayer-copy playback error (an ad network's, not rebuilt).
 */
package com.applovin.exoplayer2;

public class ak extends Exception {
    public ak(String message) {
        super(message);
    }
}
