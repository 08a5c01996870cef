/*
 * Stand-in for Yandex's ExoPlayer-copy format (an ad network's, not rebuilt).
 */
package com.yandex.mobile.ads.impl;

public final class v80 {
}
