/*
 * Callable that dispatches on kind to one of three jobs over two stored objects. Kind 0 configures
 * a WebSettings for a context and returns TRUE. Kind 1 asks a SignalAdapter to build signals from
 * a zzbym's fields. Any other kind waits on a bundle future and a token future, then assembles a
 * zzbue from a wg0's fields. Each case casts first and second, so callers must pair each kind with
 * objects of the expected classes.
 */
package app.ads.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.aw1;
import com.google.android.gms.internal.ads.oj;
import com.google.android.gms.internal.ads.wg0;
import com.google.android.gms.internal.ads.yj;
import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzbzx;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import signals.SignalAdapter;

public final class MultiTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                WebSettings settings = (WebSettings) first;
                Context context = (Context) second;
                SharedHandler lockObject = AdUtil.sharedHandler;
                // Places the WebView database file under the app's database directory, then
                // enables database and DOM storage.
                settings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                // Keeps pinch zoom through the built-in controls while hiding the on-screen zoom
                // buttons.
                settings.setDisplayZoomControls(false);
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                oj textAdjustFlag = yj.y0;
                // Only when flag y0 is on is text zoom pinned at 100 percent; otherwise the
                // WebView's own setting stays.
                if (((Boolean) client.ClientFlags.instance.flags.get(textAdjustFlag)).booleanValue()) {
                    settings.setTextZoom(100);
                }
                settings.setAllowContentAccess(false);
                return Boolean.TRUE;
            case 1:
                SignalAdapter adapter = (SignalAdapter) first;
                zzbym adItem = (zzbym) second;
                return adapter.buildSignals(adapter.source, adItem.c, adItem.d, adItem.e, adItem.f);
            default:
                wg0 gen = (wg0) first;
                Future future = (aw1) second;
                gen.getClass();
                // This get and the token get below block the calling thread. A failed future
                // surfaces from call as ExecutionException, and an interrupt as
                // InterruptedException.
                Bundle flagsBundle = (Bundle) future.get();
                zzbzx buildInfo = gen.b;
                ApplicationInfo appInfo = gen.c;
                String applicationName = gen.d;
                List signatureHashes = gen.e;
                PackageInfo packageInfo = gen.f;
                String token = (String) ((aw1) gen.g.E()).get();
                String appVersion = gen.h;
                oj advancedLoggingFlag = yj.h6;
                // True only when flag h6 is on and gen.j.k() returns true; k is never evaluated
                // while the flag is off.
                boolean isVideoDebug = ((Boolean) client.ClientFlags.instance.flags.get(advancedLoggingFlag)).booleanValue() && gen.j.k();
                boolean isActivityAvailable = gen.k.b();
                return new zzbue(flagsBundle, buildInfo, appInfo, applicationName, signatureHashes, packageInfo, token, appVersion, null, null, isVideoDebug, isActivityAvailable);
        }
    }
}
