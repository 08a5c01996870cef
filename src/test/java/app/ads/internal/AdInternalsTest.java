package app.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzas;
import com.google.android.gms.internal.ads.k20;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dynamic.WrappedObject;

@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {

    @Test
    public void workManagerCallsCrossTheBinder() throws Exception {
        List<Object> calls = new ArrayList<>();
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
        WorkManagerUtilProxy proxy = new WorkManagerUtilProxy(service, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
        proxy.scheduleOneTimeWork(new WrappedObject.Of<>("options"));
        assertTrue(proxy.scheduleUniqueWork(new WrappedObject.Of<>("options"), "offline_ping", "id"));
        assertFalse(proxy.scheduleUniqueWork(null, "other", "id"));
        assertEquals(List.of("options", "offline_ping/id", "other/id"), calls);
    }

    @Test
    public void receiversAndRunnablesDoTheirActs() {
        Application app = RuntimeEnvironment.getApplication();
        AdUtil util = new AdUtil();
        UserPresenceReceiver presence = new UserPresenceReceiver(util);
        presence.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(util.userPresent);
        presence.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(util.userPresent);

        new ShareClickListener(new zzas(app), "Look at this card").onClick(null, 0);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("Look at this card", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        List<String> done = new ArrayList<>();
        new DispatchRunnable((PendingTask) () -> done.add("work"), 0).run();
        new DispatchRunnable((com.google.android.gms.internal.ads.u30) done::add, 1).run();
        assertEquals(List.of("work", "firstFrameRendered"), done);

        app.getSharedPreferences("admob", 0).edit().putBoolean("debug_logging", true).commit();
        k20.d = false;
        new DebugLoggingReceiver().onReceive(app, new Intent());
        assertTrue(k20.c && k20.d);
        assertTrue(new DebugSignalListener(app, "unit").b("signal"));
        assertSame(AdUtil.sharedHandler.getLooper(), android.os.Looper.getMainLooper());
    }

    @Test
    public void theBodyRequestDecodesByItsCharsetAndHandsTheBodyOn() throws Exception {
        BodyListener listener = new BodyListener();
        k20 logger = new k20();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Ad", "1");
        ResponseBodyRequest request = new ResponseBodyRequest(1, "http://127.0.0.1/ad", listener, error -> { }, "q=1".getBytes(), headers, logger);
        assertEquals("1", request.getHeaders().get("X-Ad"));
        assertEquals("q=1", new String(request.getBody()));
        HashMap<String, String> responseHeaders = new HashMap<>();
        responseHeaders.put("Content-Type", "text/plain; charset=UTF-16");
        Response<String> response = request.parseNetworkResponse(new NetworkResponse("héllo".getBytes("UTF-16"), responseHeaders));
        assertEquals("héllo", response.result);

        k20.c = true;
        k20.d = true;
        request.deliverResponse(response.result);
        assertEquals("héllo", listener.get());
        assertEquals(List.of("onNetworkResponseBody: héllo"), logger.logged);
    }
}
