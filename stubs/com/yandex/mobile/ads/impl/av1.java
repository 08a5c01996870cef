/*
 * Stand-in for Yandex's ExoPlayer-copy extractor factory default (an ad network's, not rebuilt):
 * a URI's extractors are the factory's own.
 */
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

public final class av1 {
    public static ut[] a(yt factory, Uri uri, Map map) {
        return factory.a();
    }
}
