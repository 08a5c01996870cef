/*
 * Bridges the ad SDK's native ad callbacks to the app and to a suspended coroutine. On success,
 * the loader and ad go to the request, the callback is notified and the continuation resumes with
 * Success. On failure, an AdLoadError goes to the callback and the continuation resumes with
 * Failure. Clicks are forwarded, and expiry is ignored.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.telriro.premiumhelper.util.PHResult;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

import adloading.NativeAdRequest;

import ads.AdCallback;
import ads.AdLoadError;
import ads.AdManager;

public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final NativeAdRequest request;
    public final MaxNativeAdLoader loader;
    public final AdCallback callback;
    public final CancellableContinuation<PHResult<Unit>> continuation;

    public NativeAdLoadListener(
            AdManager.NativeAdLoadListener request,
            MaxNativeAdLoader loader,
            AdManager.LoadFailureCallback adCallback,
            CancellableContinuation<PHResult<Unit>> continuation
    ) {
        this.request     = request;
        this.loader      = loader;
        this.callback    = adCallback;
        this.continuation = continuation;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        callback.onAdClicked();
    }

    @Override
    public void onNativeAdExpired(MaxAd ad) {
        // Expired ads need no handling here.
    }

    @Override
    public void onNativeAdLoadFailed(
            String adUnitId,
            MaxError error
    ) {
        // A null error yields code -1, and a missing message becomes "", so AdLoadError always
        // receives a non-null message.
        int code    = error != null ? error.getCode()      : -1;

        AdLoadError loadError = new AdLoadError(
                code,
                ((error != null ? error.getMessage() : null) == null ? "" : (error != null ? error.getMessage() : null)),
                "",
                null
        );
        callback.onError(loadError);

        // The continuation may already be resumed or cancelled, and resuming a completed
        // continuation throws, so it is resumed only while it is active. The Failure wraps the raw
        // message, which may be null.
        if (continuation.isActive()) {
            continuation.resumeWith(
                    new PHResult.Failure(new IllegalStateException(error != null ? error.getMessage() : null))
            );
        }
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        // The request receives the loader and ad before the callback's onAdLoaded runs and before
        // the waiting coroutine resumes.
        request.onNativeAdLoaded(loader, ad);
        callback.onAdLoaded();

        if (continuation.isActive()) {
            continuation.resumeWith(
                    new PHResult.Success<>(Unit.INSTANCE)
            );
        }
    }
}
