/*
 * Stand-in for the premium helper's callback of a banner loaded ahead (the maker's own library, not
 * served): it logs a failure.
 */
package ads;

import android.util.Log;

public final class PreloadAdCallback extends AdCallback {
    final BannerViewCache cache;

    public PreloadAdCallback(BannerViewCache cache) {
        this.cache = cache;
    }

    @Override
    public void onError(AdLoadError error) {
        Log.w("BannerViewCache", "Preload failed: " + error.message);
    }
}
