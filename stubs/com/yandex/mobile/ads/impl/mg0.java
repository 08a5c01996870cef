/*
 * Stand-in for Yandex's media renderer factory (an ad network's, not rebuilt).
 */
package com.yandex.mobile.ads.impl;

public class mg0 {
}
