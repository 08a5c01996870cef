/*
 * Loads an interstitial ad into the given Activity after AdManager initializes, passing along its
 * id provider and test-mode flag.
 */
package ads

import android.app.Activity

class LoadInterstitialContinuation(
    private val adManager: AdManager,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        // Wait first so that provider and loader are read after initialization.
        adManager.awaitInitialization()
        val provider = adManager.adUnitIdProvider
        val loader = adManager.interstitialLoader

        // If the provider or loader is missing, this only logs a warning and returns without
        // loading.
        if (provider == null) {
            adManager.logger.warn("loadInterstitial()-> AdUnitIdProvider is not initialized !")
            return
        }
        if (loader == null) {
            adManager.logger.warn("loadInterstitial()-> AdManager is not initialized !")
            return
        }
        loader.load(
            activity = activity,
            adUnitIdProvider = provider,
            useTestAds = adManager.isTestMode
        )
    }
}
