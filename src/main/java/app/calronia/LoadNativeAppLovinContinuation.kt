/*
 * Loads an AppLovin native ad and passes the rendered view, or null on failure, to a waiting
 * continuation. The view is built from a binder on the main thread and then rendered by the
 * wrapper's own loader. The continuation is resumed only while it is still active, so a caller
 * that has been cancelled gets nothing.
 */
package app.calronia

import android.content.Context
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.telriro.premiumhelper.util.PHResult as LoadResult
import com.telriro.premiumhelper.util.errorMessage
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.AppLovinNativeAdWrapper
import wedding.card.maker.R

class LoadNativeAppLovinContinuation(private val exitAds: CalroNiaHelper, private val resultContinuation: CancellableContinuation<View?>, private val context: Context) {

    suspend operator fun invoke() {
        val calroNia = exitAds.adLoader.loadAppLovinNativeAd(true, null)
        if (calroNia is LoadResult.Success) {
            // If the caller was cancelled during loading, the loaded ad is not rendered.
            if (resultContinuation.isActive) {
                val nativeAdView = withContext(Dispatchers.Main) {
                    // Each binder id maps an ad asset to a view in the exit layout, and
                    // MaxNativeAdView inflates that layout.
                    val builder = MaxNativeAdViewBinder.Builder(
                        R.layout.max_exit_ad_native_layout)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                       .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build()
                    MaxNativeAdView(builder, context)
                }
                // This cast requires a successful result to wrap an AppLovin ad; any other type
                // throws here.
                val ad = calroNia.value as AppLovinNativeAdWrapper
                ad.adLoader.render(nativeAdView, ad.nativeAd)
                resultContinuation.resume(nativeAdView)
            }
        } else {
            exitAds.logger.error("AppLovin exit ad failed to load. Error: ${calroNia.errorMessage}")
            if (resultContinuation.isActive) resultContinuation.resume(null)
        }
    }
}
