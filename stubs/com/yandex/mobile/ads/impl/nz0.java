/*
 * Stand-in for the Yandex ads SDK's loaded configuration (an ad network's, not rebuilt).
 */
package com.yandex.mobile.ads.impl;

public interface nz0 {
    Object e();
}
