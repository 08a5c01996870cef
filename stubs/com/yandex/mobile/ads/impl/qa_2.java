/*
 * Stand-in for Yandex's native ad view provider (an ad network's, not rebuilt).
 */
package com.yandex.mobile.ads.impl;

public class qa_2 {
}
