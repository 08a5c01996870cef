/*
 * Stand-in for Yandex's native ad view holder (an ad network's, not rebuilt): the media it was
 * prepared with.
 */
package com.yandex.mobile.ads.impl;

public class rg1 {
    public Object media;
}
