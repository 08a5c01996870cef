/*
 * Extends zc0 for MediaView targets and keeps a pg1 built from the renderer factory. It passes the
 * data from the adapter's b() to that pg1 when the data is present, calling the superclass either
 * before or after the pg1 call.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import com.yandex.mobile.ads.nativeads.MediaView;

/**
 * Binds media data to a {@link MediaView}.
 */
public final class ll1 extends zc0 {

    private final pg1<kg0, wa0> c;

    public ll1(
            final MediaView view, final mg0 rendererFactory,
            final k2_2 closeListener) {
        super(view, closeListener);
        c = new pg1<>(rendererFactory);
    }

    @Override
    public int c() {
        return 1;
    }

    @Override
    public final void a(final View view) {
        // Casts the view to MediaView, so any other view type throws ClassCastException; c is
        // called before the superclass.
        final MediaView mediaView = (MediaView) view;
        c.a();
        super.a(mediaView);
    }

    @Override
    public final void b(final MediaView view, final vc0 mediaViewAdapter) {
        super.b(view, mediaViewAdapter);
        if (mediaViewAdapter.b() != null) {
            c.b(mediaViewAdapter.b());
        }
    }

    @Override
    public final boolean a(
            final MediaView view, final vc0 mediaViewAdapter) {
        final wa0 data = mediaViewAdapter.b();
        if (data != null) {
            return this.c.a(data);
        }

        // With no data from the adapter the check fails; otherwise c's result decides.
        return false;
    }

    @Override
    public final void a(final qa_2 viewProvider, final rg1 viewHolder,
                     final vc0 viewAdapter) {
        final wa0 data = viewAdapter != null ? viewAdapter.b() : null;
        c.a(viewProvider, viewHolder, data);
    }

    @Override
    public final void a(vc0 d) {
        //do nothing
    }
}
