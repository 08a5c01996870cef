/*
 * Decides, once the ad loader has finished initializing, whether the exit ad is set up in this
 * activity, and sets it up only in the configured main activity.
 */
package app.calronia

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import wd.AppComponents

class ActivityResumedContinuation(private val exitAds: CalroNiaHelper, private val activity: Activity) {

    suspend operator fun invoke() {
        exitAds.adLoader.awaitInitialization()
        val application: Application = exitAds.application
        if (exitAds.isCalroNiaEnabled()) {
            if (activity.javaClass == AppComponents.getInstance().configuration.appConfig.mainActivityClass) {
                // Stops further activity callbacks, so later activities do not repeat this setup.
                application.unregisterActivityLifecycleCallbacks(exitAds.lifecycleCallbacks)
                exitAds.lifecycleCallbacks = null
                if (activity is LifecycleOwner)
                // launchWhenResumed runs the load only while the activity is resumed; an activity
                // that is not a LifecycleOwner gets no exit ad.
                activity.lifecycleScope.launchWhenResumed { LoadCalroNiaContinuation(exitAds, activity, isAppLovin = false).invoke() }
            }
        } else application.unregisterActivityLifecycleCallbacks(exitAds.lifecycleCallbacks)
    }
}
