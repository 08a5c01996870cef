/*
 * Loads a banner or native exit ad and attaches it to the activity's container on the main thread.
 * It then records the shown ad type for analytics, and does nothing when the ad has no view.
 */
package app.calronia

import ads.AdManager
import android.app.Activity
import wd.AppComponents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAndShowBannerContinuation(private val exitAds: CalroNiaHelper, private val activity: Activity) {

    suspend operator fun invoke() {
            val ad = exitAds.loadBannerAd(activity)?.takeIf { it.exitView != null } ?: return
        withContext(Dispatchers.Main) { exitAds.attachToContainer(activity, ad) }
        val adType = if (ad.isNative) AdManager.AdType.NATIVE else AdManager.AdType.BANNER_MEDIUM_RECT
        AppComponents.getInstance().analytics.trackAdShown(adType, "exit_ad")
    }
}
