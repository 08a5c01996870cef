/*
 * Stand-in for the premium helper's delayed step on the design-complete screen: after the delay it
 * shows the rate prompt when the remote config enables rating.
 */
package core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import wd.AppComponents;
import je.RateManager;
import yd.RemoteConfig;

public final class DelayedComponentsTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final long delay;
    final AppComponents components;
    final Activity activity;

    public DelayedComponentsTask(long delay, AppComponents components, Activity activity, int theme, Object source, Object onComplete) {
        this.delay = delay;
        this.components = components;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (components.state.enabled && !activity.isFinishing()
                    && components.rateManager.config.getBoolean(RemoteConfig.RATE_ENABLED)) {
                RateManager.showRateDialog(activity, null);
            }
        }, delay);
        return Unit.INSTANCE;
    }
}
