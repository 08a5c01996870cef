/*
 * Runnable that dispatches on a type code to one of eight actions over one stored target: linking
 * the device for debug signals, resuming an ad view's remote manager, running a wrapped task at
 * default priority, draining a report queue, timing a spinner frame grab, handing off follow-up
 * work, or calling g0. Each case casts the target to the class it expects. A type code paired with
 * the wrong target class therefore throws ClassCastException when run.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.TextureView;

import client.AdViewCore;
import client.RemoteAdManager;

import com.google.android.gms.ads.internal.util.zzas;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.h11;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.md_2;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.p30;
import com.google.android.gms.internal.ads.rs0;
import com.google.android.gms.internal.ads.u30;
import com.google.android.gms.internal.ads.ya_2;
import com.google.android.gms.internal.ads.zk1;

import java.util.LinkedHashMap;

import runtime.AdRuntime;

public final class MultiRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MultiRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Shortcut for type 2: the wrapped task later runs on whichever thread calls run, after that
     * thread's priority is reset.
     */
    public MultiRunnable(Runnable task) {
        this.type = 2;
        this.target = task;
    }

    /**
     * Re-checks the link state with checkLinked and stores the result under linker.lock. A
     * transition from unlinked to linked with a non-empty troubleshooting id calls linkWithId once
     * before the success message. When the device is still unlinked, startLinking begins the link
     * flow instead.
     */
    private final void linkDevice() {
        zzas host = (zzas) this.target;
        AdRuntime runtimeInstance = AdRuntime.instance;
        DebugSignalLinker linker = runtimeInstance.debugSignalLinker;
        Context context = host.a;
        String adUnitId = host.d;
        String signals = host.e;
        String troubleshootingId = host.f;
        // Must be read before the store under the lock below; read afterwards, it would already
        // hold the new state and a fresh link would never be detected.
        boolean hadId = linker.isLinked();
        boolean hasId = linker.checkLinked(context, adUnitId, signals);
        synchronized (linker.lock) {
            linker.linked = hasId;
        }
        if (linker.isLinked()) {
            if (!hadId && !TextUtils.isEmpty(troubleshootingId)) {
                linker.linkWithId(context, signals, troubleshootingId, adUnitId);
            }
            l20.b("Device is linked for debug signals.");
            DebugSignalLinker.showMessage(context, "The device is successfully linked for troubleshooting.", false, true);
            return;
        }
        linker.startLinking(context, adUnitId, signals);
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                linkDevice();
                return;
            case 1:
                // A RemoteException from resume is only logged. An IllegalStateException anywhere
                // in the inner block is reported through kx under the tag BaseAdView.resume. A
                // null remote manager does nothing.
                v4.AdViewBase adView = (v4.AdViewBase) this.target;
                try {
                    AdViewCore adCore = adView.core;
                    try {
                        RemoteAdManager remoteManager = adCore.remoteAdManager;
                        if (remoteManager != null) {
                            remoteManager.resume();
                            return;
                        }
                        return;
                    } catch (RemoteException e) {
                        l20.i("#007 Could not call remote method.", e);
                        return;
                    }
                } catch (IllegalStateException e2) {
                    kx.a(adView.getContext()).b("BaseAdView.resume", e2);
                    return;
                }
            case 2:
                // Sets the current thread, the one executing this runnable, to default priority
                // before the wrapped task runs on it.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                Runnable task = (Runnable) this.target;
                task.run();
                return;
            case 3:
                ek reporter = (ek) this.target;
                // Drains queued reports until the thread is interrupted
                while (true) {
                    ok report;
                    nk event;
                    try {
                        // take blocks until a report is queued. An InterruptedException, from take
                        // or from report.a(), is logged and ends the loop.
                        report = (ok) reporter.a.take();
                        event = report.a();
                    } catch (InterruptedException e3) {
                        l20.h("CsiReporter:reporter interrupted", e3);
                        return;
                    }
                    String adUnitId = (String) event.c;
                    // Events whose c value is null or empty are dropped without being reported.
                    if (!TextUtils.isEmpty(adUnitId)) {
                        LinkedHashMap globalConfiguration = reporter.b;
                        LinkedHashMap details;
                        // appState is updated and report.b is read while holding report.c. Merging
                        // the details with reporter.b and sending them happen after the lock is
                        // released.
                        synchronized (report.c) {
                            AdRuntime.instance.appState.update();
                            details = report.b;
                        }
                        reporter.b(reporter.a(globalConfiguration, details), event);
                    }
                }
            case 4:
                // Removes view.s from view.d when j is set and s is attached. Then, if both i and
                // r exist, it times a getBitmap into r; a non-null bitmap sets t.
                u30 view = (u30) (p30) this.target;
                if (view.j && view.s.getParent() != null) {
                    view.d.removeView(view.s);
                }
                TextureView textureView = view.i;
                if (textureView != null && view.r != null) {
                    AdRuntime runtimeInstance = AdRuntime.instance;
                    // getClass only dereferences the clock; the timing itself uses
                    // SystemClock.elapsedRealtime in milliseconds.
                    runtimeInstance.clock.getClass();
                    long currentTime = SystemClock.elapsedRealtime();
                    if (textureView.getBitmap(view.r) != null) {
                        view.t = true;
                    }
                    runtimeInstance.clock.getClass();
                    long timeTaken = SystemClock.elapsedRealtime() - currentTime;
                    if (DebugLog.isEnabled()) {
                        DebugLog.log("Spinner frame grab took " + timeTaken + "ms");
                    }
                    // A slow frame grab disables the spinner
                    if (timeTaken > view.h) {
                        l20.g("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        // Clearing r makes later runs skip the grab, because that block requires r
                        // to be non-null. For example, with h at 16, a 20 ms grab clears m and r
                        // and records spinner_jank as "20". A grab of exactly 16 ms does not.
                        view.m = false;
                        view.r = null;
                        ok viewLog = view.f;
                        if (viewLog != null) {
                            viewLog.b("spinner_jank", Long.toString(timeTaken));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Passes a ya_2 built from the controller with code 2 to h11.g. The scheduler
                // lookup only dereferences it.
                zk1 zkController = (zk1) this.target;
                AdRuntime.instance.scheduler.getClass();
                h11.g(new ya_2(zkController, 2));
                return;
            case 6:
                // Builds an md_2 with code 1 and runs it on the inspector's executor c, not on
                // this thread.
                rs0 inspector = (rs0) this.target;
                md_2 task2 = new md_2(inspector, 1);
                inspector.c.execute(task2);
                return;
            default:
                // Every type code other than 0 through 6 lands here, so an unknown code calls g0
                // instead of failing.
                dg1 interactionManager = (dg1) this.target;
                interactionManager.g0();
                return;
        }
    }
}
