package com.yandex.mobile.ads.banner;

import android.content.Context;

import com.yandex.mobile.ads.impl.i01;
import com.yandex.mobile.ads.impl.jd_2;
import com.yandex.mobile.ads.impl.nz0;
import com.yandex.mobile.ads.impl.pd_2;

/**
 * This class contains utilities to create final sizes of banner.
 */
public final class k_2 {

    /**
     * Creates banner size instance based on the sdk configuration.
     *
     * @param context   Context.
     * @param maxWidth  Ad width.
     * @return computed banner size.
     */
    public static AdSize a(final Context context, final int maxWidth) {
        nz0 instanceComponent = i01.b().a(context);
        pd_2 sizeConfig = pd_2.a_2.a(instanceComponent != null ? instanceComponent.e() : null);
        // With no size config from the SDK component, the result falls back to a sticky size of
        // the same width.
        if (sizeConfig == null) {
            return AdSize.stickySize(maxWidth);
        }
        // Only the height comes from the config rule for this context and width. The width is
        // always the caller's maxWidth.
        return new AdSize(maxWidth, jd_2.a(sizeConfig).a(context, maxWidth), 4);
    }
}
