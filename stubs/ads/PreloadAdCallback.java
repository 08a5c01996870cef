/*
 * Stand-in for the premium helper's callback of a banner loaded ahead (the maker's own library, not
 * served): it logs a failure.
 */
package ads;

import android.util.Log;

public final class PreloadAdCallback extends AdCallback {
    public PreloadAdCallback(BannerViewCache cache) {
    }

    @Override
    public void onError(AdLoadError error) {
        Log.w("BannerViewCache", "Preload failed: " + error.message);
    }
}
