/*
 * Keeps a context and an ad unit id so that each signal value passed to b is forwarded, together
 * with both, to AdUtil.handleDebugSignal. b returns true for every value it receives.
 */
package app.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.g20;

import runtime.AdRuntime;

public final class DebugSignalListener implements g20 {
    public final Context context;
    public final String adUnitId;

    public DebugSignalListener(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final boolean b(String value) {
        SharedHandler handler = AdUtil.sharedHandler;
        AdRuntime runtimeInstance = AdRuntime.instance;
        AdUtil utilInstance = runtimeInstance.adUtil;
        AdUtil.handleDebugSignal(this.context, this.adUnitId, value);
        return true;
    }
}
