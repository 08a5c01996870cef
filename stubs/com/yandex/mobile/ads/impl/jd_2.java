/*
 * Stand-in for the Yandex ads SDK's sticky-size calculator (an ad network's, not rebuilt): the
 * configured height is the plain sticky height.
 */
package com.yandex.mobile.ads.impl;

import android.content.Context;

import com.yandex.mobile.ads.banner.AdSize;

public final class jd_2 {
    public static jd_2 a(pd_2 settings) {
        return new jd_2();
    }

    public int a(Context context, int width) {
        return AdSize.stickySize(width).height;
    }
}
