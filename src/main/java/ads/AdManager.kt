package ads

import adloading.NativeAdRequest
import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.View
import com.telriro.ads.config.PHAdSize
import b5.r2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.PHResult as OperationResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.ads.AppLovinNativeAdWrapper
import config.PreferenceKeys
import logging.Logger
import wd.AppComponents

/**
 * The premium helper builds it with the app, its configuration and the ad network in use, and
 * starts it with [initialize] at the app's start.
 */
class AdManager(
    val application: Application,
    val configuration: AppComponents.Configuration,
    val adProvider: PreferenceKeys.AdsProvider
) {
    private val log by Logger("PremiumHelper")
    val logger get() = log
    val sdkInitialized = MutableStateFlow(false)
    private val initialized = CompletableDeferred<Unit>()
    var bannerViewCache: BannerViewCache? = null
    var adUnitIdProvider: AdUnitIdProvider? = null
    var interstitialLoader: InterstitialLoader? = null
    var isTestMode = false

    enum class AdType { BANNER, BANNER_MEDIUM_RECT, NATIVE, INTERSTITIAL }

    private fun markInitialized() {
        initialized.complete(Unit)
    }

    suspend fun awaitInitialization() = initialized.await()

    /** The consent info the premium helper gathers; its consent stand-in has it ready at once. */
    suspend fun awaitConsentInfo() {}

    fun initialize(scope: CoroutineScope, timeoutMs: Long, adUnitId: String) = scope.launch {
        // The consent info comes first; the ad SDK starts once it is known.
        PrepareConsentInfoContinuation(this@AdManager)()
        AskForConsentContinuation(this@AdManager)()
        InitAdSdkLauncher(scope, timeoutMs, adUnitId).start()
    }

    suspend fun loadInterstitial(activity: Activity) = LoadInterstitialContinuation(this, activity)()

    /** Whether an ad may be loaded now: the SDK has started. */
    fun loadAd(type: AdType, exitAd: Boolean): Boolean = sdkInitialized.value

    /** A banner of the size from the banner cache, or null when none loads. */
    suspend fun loadBanner(sizeType: PHAdSize.SizeType, size: PHAdSize, callback: AdCallback, exitAd: Boolean): View? {
        val result = bannerViewCache?.getBanner(adUnitIdProvider?.getTextOne(false) ?: "", size, callback)
        return (result as? OperationResult.Success<View>)?.value
    }

    /** A Mobile Ads native ad; Mobile Ads (a stand-in here) has none to give. */
    fun loadNative(exitAd: Boolean, adUnitId: String?): OperationResult<Any> =
        OperationResult.Failure(IllegalStateException("No fill"))

    /** An AppLovin native ad: the load's listeners answer with the ad or the error. */
    suspend fun loadAppLovinNativeAd(exitAd: Boolean, adUnitId: String?): OperationResult<AppLovinNativeAdWrapper> =
        suspendCancellableCoroutine { result ->
            val loader = MaxNativeAdLoader(adUnitId ?: adUnitIdProvider?.getTextFive(false) ?: "")
            val callback = LoadFailureCallback(result)
            loader.setRevenueListener(app.ads.NativeAdRevenueListener(exitAd, callback))
            CoroutineScope(Dispatchers.Main).launch {
                suspendCancellableCoroutine<OperationResult<Unit>> { load ->
                    loader.setNativeAdListener(app.ads.NativeAdLoadListener(NativeAdLoadListener(result), loader, callback, load))
                    loader.loadAd()
                }
            }
        }

    /**
     * Start init ad sdk with timeout.
     */
    private suspend fun initAdSdk(timeoutMs: Long, adUnitId: String) {
        when (adProvider) {
            PreferenceKeys.AdsProvider.ADMOB -> {
                val status = try {
                    // Any exception, including TimeoutCancellationException, falls back to
                    // TimeoutInitStatus, so a slow SDK never blocks startup and init is still
                    // marked done below.
                    withTimeout(timeoutMs) { MobileAdsInitCoroutine() }
                } catch (e: Exception) {
                    log.c("AdManager: initialize timeout!")
                    TimeoutInitStatus()
                }
                bannerViewCache = BannerViewCache(adProvider, application, adUnitId)
                StartupPerformanceTracker.getInstance().startupData?.setAdManagerEndTimeStamp(
                    System.currentTimeMillis()
                )
                // These run whether or not the timeout fired, so observers of sdkInitialized must
                // not assume the SDK is actually ready.
                markInitialized()
                sdkInitialized.value = true
                status.let {
                    Log.d("DEV_TEST","initializeAdSDK finished: ")
                    log.a(
                        buildString {
                            val sb = StringBuilder().apply {
                                val statusMap: MutableMap<String, z4.a_2> = it.a()
                                // An empty adapter map appends no lines, leaving only the header.
                                for ((key, value) in statusMap) {
                                    append("$key:${value.a()}").append('\n')
                                }
                            }
                            append("AdManager with AdMob initialized:\n").append(sb.toString())
                        }
                    )
                }
            }
            PreferenceKeys.AdsProvider.APPLOVIN -> {
                try {
                    withTimeout(timeoutMs) {
                        suspendCancellableCoroutine<z4.b_2> { cont ->
                            // AppLovin is initialized on the main thread, the result is delivered on IO
                            launch(Dispatchers.Main) {
                                AppLovinInitLauncher()
                                withContext(Dispatchers.IO) {
                                    // Resuming only while active means a late completion after the
                                    // timeout is ignored.
                                    if (cont.isActive) cont.resume(EmptyInitStatus.INSTANCE)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A timeout is only logged; the cache, timestamp and flags below are still
                    // set.
                    log.c("AppLovinManager: initialize timeout!")
                }
                log.a("AdManager with AppLovin initialized")
                bannerViewCache = BannerViewCache(adProvider, application, adUnitId)
                StartupPerformanceTracker.getInstance().startupData?.setAdManagerEndTimeStamp(
                    System.currentTimeMillis()
                )
                markInitialized()
                sdkInitialized.value = true
            }
        }
    }

    /**
     * Use a coroutine to wrap the callback-based MobileAds initialization method so the code
     * waits until the Google Mobile Ads SDK has initialized before returning for a cleaner and
     * more readable asynchronous flow.
     */
    private suspend fun MobileAdsInitCoroutine(): z4.b_2 = suspendCancellableCoroutine { cont ->
        val init = z4.c_2 { initializationStatus ->
            if (cont.isActive) cont.resume(initializationStatus)
        }
        // The callback checks isActive so a completion arriving after the timeout does not resume
        // a cancelled wait.
        r2.b().c(application, init)
    }

    /**
     * Initializes the AppLovin SDK and waits for its completion.
     */
    private suspend fun AppLovinInitLauncher() = suspendCoroutine { cont ->
        AppLovinPrivacySettings.setHasUserConsent(true, application)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, application)
        val sdkSettings = AppLovinSdkSettings(application)

        val data = configuration.appConfig.getDebugData()
        // Test device ids apply only when debug data supplies the array; otherwise the step is
        // skipped.
        data?.getStringArray("test_advertising_ids")?.let {
            sdkSettings.setTestDeviceAdvertisingIds(it.toList())
        }
        val sdk = AppLovinSdk.getInstance(sdkSettings, application)
        sdk.setMediationProvider(AppLovinMediationProvider.MAX)
        sdk.initializeSdk { cont.resume(Unit) }
    }

    private inner class InitAdSdkLauncher(
        private val scope: CoroutineScope,
        private val timeout: Long,
        private val adUnitId: String
    ) {
        /**
         * Starts on IO; the AppLovin branch switches to Main for its own init.
         */
        fun start() = scope.launch(Dispatchers.IO) {
            initAdSdk(timeout, adUnitId)
        }
    }

        class NativeAdLoadListener(private val continuation: CancellableContinuation<OperationResult<AppLovinNativeAdWrapper>>) :
            NativeAdRequest() {
            override fun onNativeAdLoaded(loader: MaxNativeAdLoader, ad: MaxAd?) {
                if (continuation.isActive) {
                    // A null ad counts as a failure, so callers only ever receive a wrapper
                    // holding an ad.
                    if (ad != null) {
                        continuation.resume(OperationResult.Success(AppLovinNativeAdWrapper(loader, ad)))
                    } else {
                        continuation.resume(OperationResult.Failure(IllegalStateException("The ad is empty")))
                    }
                }
            }
        }

        class LoadFailureCallback(private val continuation: CancellableContinuation<OperationResult<AppLovinNativeAdWrapper>>) :
            AdCallback() {
            override fun onError(adError: AdLoadError) {
                continuation.resume(OperationResult.Failure(IllegalStateException(adError.message)))
            }
        }


// An EmptyInitStatus is the z4.b_2 reported once the AppLovin SDK has finished
// initializing. It simply returns an empty adapter status map.
    class EmptyInitStatus private constructor() : z4.b_2 {
        companion object {
            /**
             * Stateless, so one shared instance serves every caller; each a() call still returns a
             * new map.
             */
            val INSTANCE: EmptyInitStatus = EmptyInitStatus()
        }

        override fun a(): MutableMap<String, z4.a_2> {
            return mutableMapOf()
        }
    }

    /** The status reported when the SDK did not finish initializing in time: no adapter statuses. */
    class TimeoutInitStatus : z4.b_2 {
        override fun a(): MutableMap<String, z4.a_2> = mutableMapOf()
    }
}
