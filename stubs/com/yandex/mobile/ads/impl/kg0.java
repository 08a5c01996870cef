/*
 * Stand-in for Yandex's media renderer type (an ad network's, not rebuilt).
 */
package com.yandex.mobile.ads.impl;

public interface kg0 {
}
