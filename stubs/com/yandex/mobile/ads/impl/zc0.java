/*
 * Stand-in for Yandex's native ad asset binder (an ad network's, not rebuilt): the media view it
 * binds, shown while bound.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import com.yandex.mobile.ads.nativeads.MediaView;

public abstract class zc0 {
    public final MediaView view;
    final k2_2 closeListener;

    public zc0(MediaView view, k2_2 closeListener) {
        this.view = view;
        this.closeListener = closeListener;
    }

    public abstract int c();

    public void a(View view) {
        view.setVisibility(View.GONE);
    }

    public void b(MediaView view, vc0 adapter) {
        view.setVisibility(View.VISIBLE);
    }

    public abstract boolean a(MediaView view, vc0 adapter);

    public abstract void a(qa_2 viewProvider, rg1 viewHolder, vc0 adapter);

    public abstract void a(vc0 adapter);
}
