package app.calronia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAdView
import com.telriro.ads.config.PHAdSize
import com.telriro.premiumhelper.util.PHResult
import com.telriro.premiumhelper.util.errorMessage
import ads.AdManager
import com.android.billingclient.api.c0_2
import config.PreferenceKeys
import config.PreferenceKeys as ExitConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import nativead.NativeAdData
import wd.AppComponents as Premium
import wedding.card.maker.R
import kotlin.coroutines.resume

class CalroNiaHelper(
  internal val adLoader: AdManager,
  internal val application: Application
) {
  private val log by Logger("PremiumHelper")
  internal val logger get() = log

  internal var exitView: ExitViewContainer? = null
  private var loading = false
  internal var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

  /** Registered by the premium helper at the app's start: a resumed activity may load the exit ad. */
  fun register() {
    lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
      override fun onActivityResumed(activity: Activity) {
        GlobalScope.launch(Dispatchers.Main) { ActivityResumedContinuation(this@CalroNiaHelper, activity)() }
      }
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
      override fun onActivityStarted(activity: Activity) {}
      override fun onActivityPaused(activity: Activity) {}
      override fun onActivityStopped(activity: Activity) {}
      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
      override fun onActivityDestroyed(activity: Activity) {}
    }
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
  }

  internal suspend fun loadBannerAd(activity: Activity): ExitViewContainer? {
    if (adLoader.loadAd(AdManager.AdType.BANNER, true)) {
      val adView = adLoader.loadBanner(
        PHAdSize.SizeType.ADAPTIVE,
        PHAdSize.adaptiveBanner(activity, 250),
        BannerAdListener(), true)

      return ExitViewContainer(adView, false)
    }
    return null
  }

  internal suspend fun loadNativeAd(activity: Activity, container: ViewGroup, test: Boolean): ExitViewContainer? {
    try {
      if (adLoader.loadAd(AdManager.AdType.NATIVE, true)) {
        if (adLoader.adProvider == PreferenceKeys.AdsProvider.APPLOVIN) {
          return ExitViewContainer(loadExitView(activity), true)
        } else {
          val result = adLoader.loadNative(true, null)
          if (result is PHResult.Success) {
            val nativeView = LayoutInflater.from(activity)
              .inflate(R.layout.ph_exit_native_ad_layout, container, false) as NativeAdView
            c0_2.n(result.value as NativeAdData, nativeView)
            return ExitViewContainer(nativeView, true)
          }
          log.c("Failed to get native ad for CalroNia view. Error: ${result.errorMessage}")
          return null
        }
      }
      return null
    } catch (e: java.lang.Exception) {
      log.c("Failed to get native ad for CalroNia view. Error: ${e.message}")
      return null
    }
  }

  @AnyThread
  internal fun attachToContainer(activity: Activity, exitViewContainer: ExitViewContainer) {
    val root = activity.findViewById<ViewGroup>(R.id.ph_ad_close_container)?: return

    if (exitViewContainer.exitView?.parent == null) {
      root.addView(exitViewContainer.exitView)
    }

    activity.findViewById<View>(R.id.ph_ad_close_progress).isVisible = false
  }

  fun isCalroNiaEnabled(): Boolean {
    with(Premium.getInstance()) {
      return !purchases.premiumVersion && configuration.getBoolean(ExitConfig.EXIT_AD_ENABLED)
    }
  }

  internal data class ExitViewContainer(val exitView: View?, val isNative: Boolean)

  private class ExitViewContinuation(private val helper: CalroNiaHelper, private val continuation: CancellableContinuation<View?>) :
    AdLoaderListener() {
    @MainThread
    override fun onAdLoaded(adView: View?) {
      helper.loading = false
      if (!continuation.isActive) return
      continuation.resume(adView)
    }

    @MainThread
    override fun onAdFailedToLoad(error: String) {
      helper.loading = false
      if (!continuation.isActive) return
      continuation.resume(null)
    }
  }

  // Loads the exit view in a separate coroutine; resolves to null on failure, and a cancelled
  // caller stays cancelled.
  suspend fun loadExitView(context: Context): View? {
    return try {
      suspendCancellableCoroutine { continuation ->
        GlobalScope.launch {
          LoadNativeAppLovinContinuation(this@CalroNiaHelper, continuation, context)()
        }
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      log.d(e)
      null
    }
  }

}
