/*
 * Stand-in for Yandex's ExoPlayer-copy decoder reuse evaluation (an ad network's, not rebuilt).
 */
package com.yandex.mobile.ads.impl;

public final class dc0 {
}
