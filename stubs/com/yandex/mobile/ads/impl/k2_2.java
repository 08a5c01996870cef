/*
 * Stand-in for Yandex's native ad close listener (an ad network's, not rebuilt).
 */
package com.yandex.mobile.ads.impl;

public interface k2_2 {
}
