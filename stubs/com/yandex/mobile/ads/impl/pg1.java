/*
 * Stand-in for Yandex's media renderer holder (an ad network's, not rebuilt): the media it shows,
 * whether some media is the one shown, and a view holder prepared with media.
 */
package com.yandex.mobile.ads.impl;

public final class pg1<R, D> {
    final mg0 factory;
    D shown;

    public pg1(mg0 factory) {
        this.factory = factory;
    }

    public void a() {
        shown = null;
    }

    public void b(D media) {
        shown = media;
    }

    public boolean a(D media) {
        return media.equals(shown);
    }

    public void a(qa_2 viewProvider, rg1 viewHolder, D media) {
        viewHolder.media = media;
    }
}
