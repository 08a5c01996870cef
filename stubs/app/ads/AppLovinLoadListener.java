/*
 * Stand-in for the premium helper's banner load listener for AppLovin MAX (the maker's own library,
 * not served): it answers the waiting load with the view or the error, and tells the callback.
 */
package app.ads;

import android.app.Application;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.telriro.premiumhelper.util.PHResult;

import ads.AdCallback;
import ads.AdLoadError;
import kotlinx.coroutines.CancellableContinuation;

public final class AppLovinLoadListener implements MaxAdViewAdListener {
    final CancellableContinuation<? super PHResult<View>> continuation;
    final AdCallback callback;
    final MaxAdView view;

    public AppLovinLoadListener(CancellableContinuation<? super PHResult<View>> continuation, AdCallback callback, MaxAdView view, Application application) {
        this.continuation = continuation;
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (callback != null) callback.onAdLoaded();
        if (continuation.isActive()) continuation.resumeWith(new PHResult.Success<View>(view));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (callback != null) callback.onError(new AdLoadError(error.getCode(), error.getMessage(), "", null));
        if (continuation.isActive()) continuation.resumeWith(new PHResult.Failure<View>(new IllegalStateException(error.getMessage())));
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (callback != null) callback.onAdClicked();
    }
}
