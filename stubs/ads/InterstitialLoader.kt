/*
 * Stand-in for the premium helper's interstitial loader (the maker's own library, not served):
 * there are no ads here, so a load ends at once with no interstitial ready.
 */
package ads

import android.app.Activity
import android.util.Log

class InterstitialLoader {
    var loads = 0

    fun load(activity: Activity, adUnitIdProvider: AdUnitIdProvider, useTestAds: Boolean) {
        loads++
        Log.d("InterstitialLoader", "No interstitial for ${adUnitIdProvider.getTextThree(false)}: no fill")
    }
}
