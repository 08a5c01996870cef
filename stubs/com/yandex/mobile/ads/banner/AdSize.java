/*
 * Stand-in for the Yandex ads SDK's banner size (an ad network's, not rebuilt): a width, a height
 * and its kind; a sticky banner's height follows the width.
 */
package com.yandex.mobile.ads.banner;

public final class AdSize {
    public static final int STICKY = 3;
    public final int width;
    public final int height;
    public final int type;

    public AdSize(int width, int height, int type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }

    /** A sticky banner: about a seventh of the width high, at least 50. */
    public static AdSize stickySize(int width) {
        return new AdSize(width, Math.max(50, Math.round(width * 0.15f)), STICKY);
    }
}
