/*
 * Stand-in for AppLovin's SDK utilities (an ad network's, not rebuilt): dp to px, by the app's own
 * conversion.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return utils.DimensionUtils.dpToPx(context, dp);
    }
}
