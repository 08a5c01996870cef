/*
 * Stand-in for Yandex's ExoPlayer-copy extractor (an ad network's, not rebuilt).
 */
package com.yandex.mobile.ads.impl;

public interface ut {
}
