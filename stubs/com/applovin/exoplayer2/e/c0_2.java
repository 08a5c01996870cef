/*
 * Stand-in for AppLovin's ExoPlayer-copy extractor factory default (an ad network's, not rebuilt):
 * a URI's extractors are the factory's own.
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class c0_2 {
    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
