/*
 * Stand-in for the premium helper's banner load listener for Mobile Ads (the maker's own library,
 * not served): it answers the waiting load with the view or the error, and tells the callback.
 */
package admob;

import android.app.Application;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.telriro.premiumhelper.util.PHResult;

import ads.AdCallback;
import ads.AdLoadError;
import kotlinx.coroutines.CancellableContinuation;

public final class AdMobLoadListener extends AdListener {
    final AdCallback callback;
    final CancellableContinuation<? super PHResult<View>> continuation;
    final AdView view;

    public AdMobLoadListener(AdCallback callback, CancellableContinuation<? super PHResult<View>> continuation, Application application, AdView view) {
        this.callback = callback;
        this.continuation = continuation;
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) callback.onAdLoaded();
        if (continuation.isActive()) continuation.resumeWith(new PHResult.Success<View>(view));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (callback != null) callback.onError(new AdLoadError(error.getCode(), error.getMessage(), "", null));
        if (continuation.isActive()) continuation.resumeWith(new PHResult.Failure<View>(new IllegalStateException(error.getMessage())));
    }
}
