/*
 * Stand-in for the premium helper's exit-view listener type (the maker's own library, not served).
 */
package app.calronia;

import android.view.View;

public abstract class AdLoaderListener {
    public abstract void onAdLoaded(View adView);

    public abstract void onAdFailedToLoad(String error);
}
