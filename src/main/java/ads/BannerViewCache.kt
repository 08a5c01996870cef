/*
 * Keeps one preloaded banner view ready for adaptive anchored sizes and loads it through AdMob or
 * AppLovin MAX, depending on the provider. The init block and each cached getBanner call start a
 * background preload, and its outcome lands in bannerResult. getBanner hands out the stored result
 * if its size is within 2 px of the request. Otherwise it waits for fresh loads, retrying up to
 * three times, then clears the slot and starts the next preload. Other size types, or a disabled
 * preload preference, skip the cache and load directly.
 */
package ads

import admob.AdMobLoadListener
import admob.AdMobPaidEventListener
import android.app.Application
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout.LayoutParams
import app.ads.AdRevenueReporter
import app.ads.AppLovinLoadListener
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.telriro.ads.config.PHAdSize
import wd.AppComponents
import config.PreferenceKeys
import com.telriro.premiumhelper.log.TimberLogger
import logging.Logger as TimberLoggerProperty
import com.telriro.premiumhelper.util.PHResult as AdResult
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class BannerViewCache(
    private val adsProvider: PreferenceKeys.AdsProvider,
    private val application: Application,
    private val adUnitId: String
){
    private val log: TimberLogger by TimberLoggerProperty(BannerViewCache::class.java.simpleName)
    /**
     * Holds the latest preload outcome, and null means nothing is stored yet or it was already
     * handed out; waiters suspend on it through filterNotNull().first().
     */
    private val bannerResult = MutableStateFlow<AdResultContainer?>(null)
    /**
     * Set and cleared only by preloadNextBanner, so it starts at most one preload at a time.
     */
    private var preloading = false
    /**
     * Stays true until the first cached getBanner finishes and only adds an extra hint log when a
     * size mismatch happens.
     */
    private var waitingForPreload = true

    companion object{
        /**
         * Shared by every instance and starts at 0, so a cache created before any cached getBanner
         * preloads at width 0.
         */
        private var lastWidth = 0
        private val supportedSizeTypes = listOf(
            PHAdSize.SizeType.ADAPTIVE_ANCHORED
        )
        /**
         * Each dimension may differ by at most 2: 320x50 matches 322x52, but 320 does not match
         * 323. A null size never matches, so failure containers built without a size are never
         * reused.
         */
        private fun sizesMatch(size1: PHAdSize, size2: PHAdSize?): Boolean{
            if(size2 == null) return false
            return abs(size1.width - size2.width) < 3 && abs(size1.height - size2.height) < 3
        }
    }

    data class AdResultContainer(val result: AdResult<View>, val size: PHAdSize?)

    init {
        /**
         * The preload runs only when the preference is on.
         */
        if(AppComponents.instance.preferences.get(PreferenceKeys.PRELOAD_BANNERS)){
            preloadNextBanner(PHAdSize(PHAdSize.SizeType.ADAPTIVE_ANCHORED, lastWidth))
        }
    }

    suspend fun getBanner(adUnitId: String, size: PHAdSize,
                          callback: AdCallback
    ): AdResult<View>{
        if(!isCachingEnabled(size)){
            log.a("getBanner()-> SizeType is not ADAPTIVE_ANCHORED or caching is  disabled")
            return this.loadBanner(adUnitId, size, callback)
        }

        // Recorded so that the next instance's init preload uses this width.
        lastWidth = size.width
        // A stored result is taken only when its size matches, and that includes a stored failure
        // of matching size, which is then reported as an error.
        var result = if(sizesMatch(size, bannerResult.value?.size)){
            bannerResult.value
        }else{
            null
        }

        if(result == null){
            log.a("Preloaded result not found. waiting")
            result = getBannerFromProvider(size)
        }

        when(val mayBeResult = result.result){
            is AdResult.Failure -> {
                // Uses code 1 with the exception message, or an empty string when the message is
                // null.
                callback.onError(AdLoadError(1, mayBeResult.error.message ?: "", "", null))
            }
            is AdResult.Success -> {
                // The view was loaded with listeners built on PreloadAdCallback; replacing them
                // with listeners built on the caller's callback routes later ad events to the
                // caller.
                when(adsProvider){
                    PreferenceKeys.AdsProvider.ADMOB -> {
                        val adView = mayBeResult.value as AdView
                        adView.adListener = AdMobAdListener(callback)
                    }
                    PreferenceKeys.AdsProvider.APPLOVIN -> {
                        val adView = mayBeResult.value as MaxAdView
                        adView.setListener(AppLovinMaxListener(callback))
                    }
                }
                callback.onLoaded()
            }
        }
        // Clearing the slot keeps the same view from being handed out twice. The next preload uses
        // the same size and does nothing if a load is already running.
        bannerResult.value = null
        preloadNextBanner(size)
        waitingForPreload = false
        return result.result
    }

    /**
     * Each attempt starts a preload and waits up to 10 s. A timeout writes a failure, so first()
     * returns at once and the attempt returns failure. A successful banner of the wrong size is
     * discarded and retried, and three mismatches give a failure that names the attempt count.
     */
    private suspend fun getBannerFromProvider(size: PHAdSize): AdResultContainer{
        var attemptNr = 0
        val maxAttemptsNr = 3
        // Clears the slot so an earlier non-matching entry is not read as this wait's outcome.
        bannerResult.value = null

        // Retries preloading until a banner of the requested size arrives
        while (attemptNr < maxAttemptsNr){
            attemptNr++
            preloadNextBanner(size)
            waitForBanner(10_000)
            bannerResult.filterNotNull().first()
            log.a("Wait is complete. Banner result is ready")
            if(bannerResult.value?.result is AdResult.Success){
                if(!sizesMatch(size, bannerResult.value?.size)){
                    log.c("Banner size differs from requested. Requested:[$size] Received:[${bannerResult.value?.size}]")
                    if(waitingForPreload){
                        log.c("Please update 'ph_standard_banner_side_margin' attribute in SplashScreen theme")
                    }
                    bannerResult.value = null
                }else{
                    return AdResultContainer(bannerResult.value!!.result, size)
                }
            }else{
                return AdResultContainer(AdResult.Failure(IOException("Can't load banner")), null)
            }
        }
        return AdResultContainer(AdResult.Failure(IOException("Failed to load banner with attempts: $attemptNr")), null)
    }

    /**
     * Wraps the SDK load in a suspended coroutine, and the load listeners get the continuation to
     * resume it with the result.
     */
    private suspend fun loadBanner(adUnitId: String, size: PHAdSize, callback: AdCallback?): AdResult<View>{
        log.a("loadBanner()-> Loading banner with width: ${size.width}")
        return suspendCancellableCoroutine { continuation ->
            try {
                when(adsProvider) {
                    PreferenceKeys.AdsProvider.ADMOB -> {
                        val newBannerView = AdView(application)
                        // Falls back to the standard banner size when the requested size can't be
                        // converted.
                        val adSize = size.asAdSize(application) ?: AdSize.BANNER
                        newBannerView.setAdSize(adSize)
                        newBannerView.layoutParams =
                            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                                this.gravity = Gravity.CENTER
                            }
                        newBannerView.adUnitId = adUnitId
                        newBannerView.onPaidEventListener =
                            AdMobPaidEventListener(newBannerView)
                        newBannerView.adListener = AdMobLoadListener(
                            callback,
                            continuation,
                            application,
                            newBannerView
                        )
                        newBannerView.loadAd(AdRequest.Builder().build())
                    }
                    PreferenceKeys.AdsProvider.APPLOVIN -> {

                        // Both MEDIUM_RECTANGLE and LARGE_BANNER load as MREC at 250 dp tall; all
                        // other types load as a 50 dp banner.
                        val format = if(isMrecSize(size)) MaxAdFormat.MREC else MaxAdFormat.BANNER
                        with(MaxAdView(adUnitId, format, application)) {
                            this.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                            this.setRevenueListener(AdRevenueReporter.instance)

                            val heightPx = if (isMrecSize(size)) {
                                AppLovinSdkUtils.dpToPx(application, 250)
                            } else {
                                AppLovinSdkUtils.dpToPx(application, 50)
                            }
                            this.layoutParams =
                                LayoutParams(LayoutParams.MATCH_PARENT, heightPx)
                            this.setListener(
                                AppLovinLoadListener(
                                    continuation,
                                    callback,
                                    this,
                                    application
                                )
                            )
                            // Gives each new view its own id.
                            this.id = View.generateViewId()
                            loadAd()
                        }
                    }
                }
            }catch (ex: Exception){
                // Skips resuming if a listener has already resumed or the coroutine was cancelled.
                if (continuation.isActive) {
                    continuation.resume(AdResult.Failure(ex))
                }
            }

        }
    }

    /**
     * Runs in a new main-thread scope that is not tied to the caller, which sees the outcome only
     * through bannerResult.
     */
    private fun preloadNextBanner(size: PHAdSize){
        if(preloading) return

        preloading = true
        CoroutineScope(Dispatchers.Main).launch {
            val result = loadBanner(adUnitId, size, PreloadAdCallback(this@BannerViewCache))
            log.a("preloadNextBanner()-> Banner load finished with success: ${result is AdResult.Success} Error: ${(result as? AdResult.Failure)?.error}")
            // Stores the outcome with the size it was requested at, which is what sizesMatch later
            // compares against.
            bannerResult.value = AdResultContainer(result, size)
            preloading = false
        }
    }

    /**
     * Returns true when a result appears within the timeout. Otherwise it writes a failure with a
     * null size, so other waiters wake, and returns false.
     */
    private suspend fun waitForBanner(timeout: Long): Boolean{
        val result = withTimeoutOrNull(timeout){
            bannerResult.filterNotNull().first()
            return@withTimeoutOrNull true
        }
        if(result == null){
            log.c("Can't load banner. Timeout reached")
            bannerResult.value = AdResultContainer(AdResult.Failure(IOException("Can't load banner. Timeout reached")), null)
            return false
        }
        return result
    }

    private fun isCachingEnabled(size: PHAdSize): Boolean{
        // Checked on every call, so a change to the preference applies to the next request.
        return supportedSizeTypes.any { it == size.sizeType } &&  AppComponents.instance.preferences.get(PreferenceKeys.PRELOAD_BANNERS)
    }
    private fun isMrecSize(size: PHAdSize): Boolean{
        return when (size.sizeType) {
            PHAdSize.SizeType.MEDIUM_RECTANGLE, PHAdSize.SizeType.LARGE_BANNER -> true
            else -> false
        }
    }
}
