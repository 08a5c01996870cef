/*
 * Stand-in for the premium helper's exit-banner callback (the maker's own library, not served): it
 * logs a failed load.
 */
package app.calronia;

import android.util.Log;

import ads.AdCallback;
import ads.AdLoadError;

public final class BannerAdListener extends AdCallback {
    @Override
    public void onError(AdLoadError error) {
        Log.w("PremiumHelper", "Exit banner failed: " + error.message);
    }
}
