/*
 * Stand-in for AppLovin's ExoPlayer-copy extractor factory (an ad network's, not rebuilt): the
 * extractors, and those for a URI with its response headers.
 */
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map map);
}
