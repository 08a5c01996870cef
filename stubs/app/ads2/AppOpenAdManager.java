/*
 * Stand-in for the Mobile Ads SDK's app-open ad (an ad network's, not rebuilt): its load callback.
 */
package app.ads2;

public class AppOpenAdManager {
    public abstract static class LoadListener {
        public void onAdLoaded(AppOpenAdManager ad) {
        }

        public void onAdFailedToLoad(String error) {
        }
    }
}
