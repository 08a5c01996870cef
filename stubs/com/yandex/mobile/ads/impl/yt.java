/*
 * Stand-in for Yandex's ExoPlayer-copy extractor factory (an ad network's, not rebuilt): the
 * extractors, and those for a URI with its response headers.
 */
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

public interface yt {
    ut[] a();

    ut[] a(Uri uri, Map map);
}
