/*
 * Stand-in for Yandex's native ad media view (an ad network's, not rebuilt): a plain layout.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
