/*
 * Stand-in for Yandex's ExoPlayer-copy bundleable value (an ad network's, not rebuilt) and its
 * creator from a bundle.
 */
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public interface wf_2 {
    interface a_2 {
        wf_2 fromBundle(Bundle bundle);
    }
}
