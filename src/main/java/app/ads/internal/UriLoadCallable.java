/*
 * Callable that defers AdUtil.loadFromUri for the stored uri until call runs, so an executor can
 * perform the load; the result is returned unchanged.
 */
package app.ads.internal;

import android.net.Uri;

import java.util.concurrent.Callable;

import runtime.AdRuntime;

public final class UriLoadCallable implements Callable {
    public final Uri uri;

    public UriLoadCallable(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object call() {
        SharedHandler handler = AdUtil.sharedHandler;
        AdRuntime runtimeInstance = AdRuntime.instance;
        AdUtil utilInstance = runtimeInstance.adUtil;
        Uri uri = this.uri;
        return AdUtil.loadFromUri(uri);
    }
}
