/*
 * Holds Robolectric tests for the internal ad helpers. They cover a binder proxy forwarding calls
 * to a stub service, broadcast receivers, share clicks, and runnables and callables that pick
 * their behaviour from an integer mode passed with their target. They also cover a string request
 * that decodes its body by the response charset, a device-linking flow for debug signals, a report
 * queue drained on a worker thread, WebView setup, request-info building from futures, and reading
 * a Uri. Several tests change static flags, such as those on ClientFlags, that later calls read.
 */
package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.TextureView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.util.zzas;
import com.google.android.gms.internal.ads.aw1;
import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.k20;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.rs0;
import com.google.android.gms.internal.ads.u30;
import com.google.android.gms.internal.ads.wg0;
import com.google.android.gms.internal.ads.yj;
import com.google.android.gms.internal.ads.zk1;
import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzbzx;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import client.ClientFlags;
import dynamic.WrappedObject;
import runtime.AdRuntime;
import signals.SignalAdapter;
import v4.AdViewBase;

@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {

    @Test
    public void workManagerCallsCrossTheBinder() throws Exception {
        List<Object> calls = new ArrayList<>();
        // The stub records each call so the test can confirm that calls made on the proxy arrive
        // with their arguments intact. Its return value is true only for "offline_ping".
        WorkManagerUtilStub service = new WorkManagerUtilStub() {
            @Override
            public void scheduleOneTimeWork(WrappedObject param) {
                calls.add(((WrappedObject.Of<?>) param).value);
            }

            @Override
            public boolean scheduleUniqueWork(WrappedObject param, String name, String key) {
                calls.add(name + "/" + key);
                return "offline_ping".equals(name);
            }
        };
        // The proxy wraps the stub under the interface descriptor string, so calls go through the
        // proxy's marshalling path instead of straight to the stub.
        WorkManagerUtilProxy proxy = new WorkManagerUtilProxy(service, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
        proxy.scheduleOneTimeWork(new WrappedObject.Of<>("options"));
        assertTrue(proxy.scheduleUniqueWork(new WrappedObject.Of<>("options"), "offline_ping", "id"));
        // A null parameter still reaches the service, which records only the name and key, and the
        // false return value makes it back through the proxy.
        assertFalse(proxy.scheduleUniqueWork(null, "other", "id"));
        assertEquals(List.of("options", "offline_ping/id", "other/id"), calls);
    }

    @Test
    public void receiversAndRunnablesDoTheirActs() {
        Application app = RuntimeEnvironment.getApplication();
        AdUtil util = new AdUtil();
        UserPresenceReceiver presence = new UserPresenceReceiver(util);
        // Turning the screen off clears the flag and a user-present broadcast sets it, so the
        // order of the two receives matters for the asserts.
        presence.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(util.userPresent);
        presence.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(util.userPresent);

        new ShareClickListener(new zzas(app), "Look at this card").onClick(null, 0);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The started activity is a chooser, and the share text sits in the send intent nested
        // inside it.
        assertEquals("Look at this card", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        List<String> done = new ArrayList<>();
        // Mode 0 runs the given task and mode 1 makes the other target record one
        // "firstFrameRendered" event. Each runnable acts on its own target only.
        new DispatchRunnable((PendingTask) () -> done.add("work"), 0).run();
        u30 video = new u30();
        new DispatchRunnable(video, 1).run();
        assertEquals(List.of("work"), done);
        assertEquals(List.of("firstFrameRendered"), video.events);

        app.getSharedPreferences("admob", 0).edit().putBoolean("debug_logging", true).commit();
        // Reset beforehand, so the assert below shows that the receiver set the flag and not an
        // earlier test.
        k20.d = false;
        new DebugLoggingReceiver().onReceive(app, new Intent());
        assertTrue(k20.c && k20.d);
        assertTrue(new DebugSignalListener(app, "unit").b("signal"));
        // The shared handler is expected to be bound to the main looper.
        assertSame(AdUtil.sharedHandler.getLooper(), android.os.Looper.getMainLooper());
    }

    @Test
    public void theBodyRequestDecodesByItsCharsetAndHandsTheBodyOn() throws Exception {
        BodyListener listener = new BodyListener();
        k20 logger = new k20();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Ad", "1");
        // Method 1, the body bytes and the headers are passed straight through, as the next two
        // asserts show. The error listener does nothing.
        ResponseBodyRequest request = new ResponseBodyRequest(1, "http://127.0.0.1/ad", listener, error -> { }, "q=1".getBytes(), headers, logger);
        assertEquals("1", request.getHeaders().get("X-Ad"));
        assertEquals("q=1", new String(request.getBody()));
        HashMap<String, String> responseHeaders = new HashMap<>();
        responseHeaders.put("Content-Type", "text/plain; charset=UTF-16");
        // The bytes are UTF-16 and the charset is named in Content-Type. The assert only holds if
        // the request decodes by that header and not by a default charset.
        Response<String> response = request.parseNetworkResponse(new NetworkResponse("héllo".getBytes("UTF-16"), responseHeaders));
        assertEquals("héllo", response.result);

        // Both static flags are set before delivery, because the logged body line below is
        // expected only with them on.
        k20.c = true;
        k20.d = true;
        request.deliverResponse(response.result);
        assertEquals("héllo", listener.get());
        assertEquals(List.of("onNetworkResponseBody: héllo"), logger.logged);
    }

    @Test
    public void aDeviceIsLinkedForDebugSignalsAndItsIdSentOnlyOnTheChange() {
        Application app = RuntimeEnvironment.getApplication();
        DebugSignalLinker linker = AdRuntime.instance.debugSignalLinker;
        // Reset first so the outcome does not depend on earlier tests that used the shared
        // runtime.
        linker.linked = false;
        new MultiRunnable(new zzas(app, "linked-unit", "signals", "first-id"), 0).run();
        assertFalse(linker.isLinked());
        // The first run leaves the device unlinked, and a second run with the same id links it.
        new MultiRunnable(new zzas(app, "linked-unit", "signals", "first-id"), 0).run();
        assertTrue(linker.isLinked());
        new MultiRunnable(new zzas(app, "linked-unit", "signals", "second-id"), 0).run();
        // A later run with a different id leaves the stored id as the first one.
        assertEquals("first-id", linker.troubleshootingId);
        assertEquals("The device is successfully linked for troubleshooting.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMergedRunnablesResumeGrabAndHandOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> done = new ArrayList<>();
        AdViewBase adView = new AdViewBase(app);
        // With no remote manager set, mode 1 adds nothing to the list.
        new MultiRunnable(adView, 1).run();
        adView.core.remoteAdManager = () -> done.add("resumed");
        new MultiRunnable(adView, 1).run();
        // A RemoteException and an IllegalStateException from the remote manager are both
        // swallowed, since run returns normally and nothing is added.
        adView.core.remoteAdManager = () -> { throw new RemoteException("gone"); };
        new MultiRunnable(adView, 1).run();
        adView.core.remoteAdManager = () -> { throw new IllegalStateException("not ready"); };
        new MultiRunnable(adView, 1).run();
        // The one-argument constructor runs a plain task, and mode 7 runs the other kind of
        // target. The list order shows each ran once, in call order.
        new MultiRunnable(() -> done.add("task")).run();
        new MultiRunnable((com.google.android.gms.internal.ads.dg1) () -> done.add("interaction"), 7).run();
        assertEquals(List.of("resumed", "task", "interaction"), done);

        // Needs two countdowns: one straight from mode 5, and one from mode 6 that only arrives
        // once the queued runnable is run by hand.
        CountDownLatch handedOff = new CountDownLatch(2);
        new MultiRunnable((zk1) handedOff::countDown, 5).run();
        List<Runnable> queued = new ArrayList<>();
        new MultiRunnable(new rs0(queued::add) {
            @Override
            public void a() {
                handedOff.countDown();
            }
        }, 6).run();
        // Mode 6 hands its work to the executor passed to the constructor, so the overridden a()
        // only runs when this queued runnable runs.
        queued.get(0).run();
        assertTrue(handedOff.await(5, TimeUnit.SECONDS));

        u30 video = new u30();
        video.d = new FrameLayout(app);
        video.s = new View(app);
        video.d.addView(video.s);
        video.j = true;
        video.i = new TextureView(app);
        video.r = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        video.m = true;
        video.h = -1;
        video.f = new ok(new nk("unit"));
        // With these fields set, mode 4 is expected to detach the view, clear the flag, drop the
        // bitmap and record "0" under "spinner_jank".
        new MultiRunnable(video, 4).run();
        assertNull(video.s.getParent());
        assertTrue(!video.m && video.r == null);
        assertEquals("0", video.f.b.get("spinner_jank"));
    }

    @Test
    public void theReporterDrainsItsQueueAndDropsReportsWithoutAdUnit() throws Exception {
        ek reporter = new ek();
        reporter.b.put("sdk", "1");
        // A report with an empty ad unit, queued ahead of the real one, to show that it is dropped
        // rather than sent.
        ok dropped = new ok(new nk(""));
        ok report = new ok(new nk("unit"));
        report.b("load", "12");
        reporter.a.add(dropped);
        reporter.a.add(report);
        // Mode 3 drains the queue on its own thread, and the loop below polls for up to five
        // seconds until the queue is empty.
        Thread thread = new Thread(new MultiRunnable(reporter, 3));
        thread.start();
        long end = System.currentTimeMillis() + 5000;
        while (reporter.a.size() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The worker is interrupted, and the join and isAlive check confirm that the interrupt
        // ends it.
        thread.interrupt();
        thread.join(5000);
        assertFalse(thread.isAlive());
        // Only the report with a unit is sent, with parameters ordered as ad unit first, then the
        // shared "sdk" entry, then the report's own values.
        assertEquals(List.of("ad_unit=unit&sdk=1&load=12"), reporter.sent);
    }

    @Test
    public void theMergedTasksSetUpWebViewsAndBuildRequestInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebSettings settings = new WebView(app).getSettings();
        settings.setTextZoom(150);
        ClientFlags.instance.flags.set(yj.y0, false);
        // With the flag off, mode 0 still returns true but leaves the text zoom at 150.
        assertEquals(Boolean.TRUE, new MultiTask(settings, 0, app).call());
        assertEquals(150, settings.getTextZoom());
        ClientFlags.instance.flags.set(yj.y0, true);
        new MultiTask(settings, 0, app).call();
        // With the flag on, the zoom is reset to 100 and DOM storage, zoom controls and content
        // access are set as the next assert checks.
        assertEquals(100, settings.getTextZoom());
        assertTrue(settings.getDomStorageEnabled() && settings.getBuiltInZoomControls() && !settings.getAllowContentAccess());

        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        Bundle signals = (Bundle) new MultiTask(new SignalAdapter("banner"), 1, new zzbym("unit", extras, "r1", "banner")).call();
        // Mode 1 copies the source, ad unit, request id and the "npa" extra into one bundle.
        assertEquals("banner/unit/r1/1", signals.getString("source") + "/" + signals.getString("ad_unit") + "/" + signals.getString("request_id") + "/" + signals.getString("npa"));

        aw1<Object> token = new aw1<>();
        token.complete("token");
        aw1<Bundle> flags = new aw1<>();
        flags.complete(extras);
        wg0 source = new wg0(new zzbzx("23.0"), new ApplicationInfo(), "app", List.of("hash"), null, () -> token, "1.0", () -> true, () -> true);
        // Mode 2 combines the flags future with the token supplier's future. The extras bundle is
        // passed on as the same instance, not a copy.
        zzbue info = (zzbue) new MultiTask(source, 2, flags).call();
        assertEquals("token", info.token);
        assertSame(extras, info.extras);
        assertFalse(info.videoDebug);
        assertTrue(info.activityAvailable);
        ClientFlags.instance.flags.set(yj.h6, true);
        // The video-debug field follows the flag, which is read on each call, so flipping it
        // changes the next result.
        assertTrue(((zzbue) new MultiTask(source, 2, flags).call()).videoDebug);

        aw1<Bundle> failed = new aw1<>();
        failed.completeExceptionally(new IllegalStateException("no flags"));
        try {
            new MultiTask(source, 2, failed).call();
            throw new AssertionError("the failure was not passed on");
        } catch (ExecutionException e) {
            assertEquals("no flags", e.getCause().getMessage());
        }
    }

    @Test
    public void aUriIsReadOrGivesNull() throws Exception {
        File file = File.createTempFile("creative", ".txt");
        Files.writeString(file.toPath(), "creative");
        assertEquals("creative", new UriLoadCallable(android.net.Uri.fromFile(file)).call());
        file.delete();
        // Once the file is deleted, reading it gives null instead of throwing.
        assertNull(new UriLoadCallable(android.net.Uri.fromFile(file)).call());
    }
}
