/*
 * Stand-in for Yandex's ExoPlayer-copy playback parameters (an ad network's, not rebuilt): speed
 * and pitch, read from a bundle (1 when missing).
 */
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class wf1 implements wf_2 {
    public final float speed;
    public final float pitch;

    public wf1(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    public static wf1 b(Bundle bundle) {
        return new wf1(bundle.getFloat("0", 1f), bundle.getFloat("1", 1f));
    }
}
