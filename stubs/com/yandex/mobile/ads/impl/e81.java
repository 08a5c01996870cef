/*
 * Stand-in for Yandex's ExoPlayer-copy media source event (an ad network's, not rebuilt).
 */
package com.yandex.mobile.ads.impl;

public final class e81 {
}
