/*
 * Stand-in for the premium helper's banner size (the maker's own library, not served): its kind and
 * its width and height in dp (0 where the kind sets it), and the Mobile Ads size for it.
 */
package com.telriro.ads.config;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class PHAdSize {
    public enum SizeType { BANNER, ADAPTIVE, ADAPTIVE_ANCHORED, MEDIUM_RECTANGLE, LARGE_BANNER }

    public final SizeType sizeType;
    public final int width;
    public final int height;

    public PHAdSize(SizeType sizeType, int width, int height) {
        this.sizeType = sizeType;
        this.width = width;
        this.height = height;
    }

    public PHAdSize(SizeType sizeType, int width) {
        this(sizeType, width, sizeType == SizeType.MEDIUM_RECTANGLE ? 250 : sizeType == SizeType.LARGE_BANNER ? 100 : 50);
    }

    public AdSize asAdSize(Context context) {
        return width > 0 ? new AdSize(width, height) : null;
    }

    @Override
    public String toString() {
        return sizeType + " " + width + "x" + height;
    }

    /** An adaptive banner as wide as the screen, at most maxHeight dp high. */
    public static PHAdSize adaptiveBanner(android.app.Activity activity, int maxHeight) {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new PHAdSize(SizeType.ADAPTIVE, (int) (metrics.widthPixels / metrics.density), maxHeight);
    }
}
