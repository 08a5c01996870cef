/*
 * Stand-in for the Yandex ads SDK's instance registry (an ad network's, not rebuilt): no SDK
 * configuration is ever loaded here, so it has none to give.
 */
package com.yandex.mobile.ads.impl;

import android.content.Context;

public final class i01 {
    static final i01 INSTANCE = new i01();

    public static i01 b() {
        return INSTANCE;
    }

    public nz0 a(Context context) {
        return null;
    }
}
