package com.applovin.exoplayer2.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Bundle;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.m_2;
import com.telriro.premiumhelper.ui.preferences.common.PremiumSupportPreference;
import com.yandex.mobile.ads.impl.x8_2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MergedLambdasTest {

    /** A listener of the given type that writes down each event it is told of, by name and values. */
    static <T> T recording(Class<T> type, List<String> events) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            events.add(method.getName() + Arrays.toString(Arrays.copyOfRange(args, 1, args.length)));
            return null;
        }));
    }

    @Test
    public void eachKindHandsItsEventToTheRightPlayersListener() {
        List<String> events = new ArrayList<>();
        b_2 player = recording(b_2.class, events);
        x8_2 yandexPlayer = recording(x8_2.class, events);
        b_2.a_2 time = new b_2.a_2(1);
        x8_2.a_2 yandexTime = new x8_2.a_2(1);
        new k_2(time, 0.5f, 0).invoke(player);
        new k_2(yandexTime, 0.25f, 1).invoke(yandexPlayer);
        new h0_2(3, 0, time).invoke(player);
        new k0_2(time, 0, "decoder").invoke(player);
        new k0_2(yandexTime, 1, List.of("cue")).invoke(yandexPlayer);
        new n_2(time, new IllegalStateException("sink"), 1).invoke(player);
        assertEquals(List.of("onVolumeChanged[0.5]", "onVolumeChanged[0.25]", "onStateChanged[3]",
                "onDecoderReleased[decoder]", "onCues[[cue]]", "onError[java.lang.IllegalStateException: sink]"), events);
        assertThrows(ClassCastException.class, () -> new n_2(time, new IllegalStateException("not a playback error"), 0).invoke(player));
        new n_2(time, new ak("playback"), 0).invoke(player);

        List<String> flags = new ArrayList<>();
        new r_2(0).invoke(recording(b_2.class, flags), new m_2(5));
        assertEquals(1, flags.size());
    }

    @Test
    public void theReportRuleChecksAndTheBlobsOfACursorJoin() {
        assertTrue(new r_2(0).validate(360L));
        assertEquals(false, new r_2(0).validate(361L));
        assertEquals(false, new r_2(12).validate(""));
        assertEquals(false, new r_2(0).isValid(List.of()));
        MatrixCursor cursor = new MatrixCursor(new String[]{"bytes"});
        cursor.addRow(new Object[]{new byte[]{1, 2}});
        cursor.addRow(new Object[]{new byte[]{3}});
        assertEquals("[1, 2, 3]", Arrays.toString((byte[]) new r_2(0).apply(cursor)));
        Bundle bundle = new Bundle();
        bundle.putInt("1", 2);
        assertEquals(2, ((com.applovin.exoplayer2.h.a.a_2) new r_2(1).fromBundle(bundle)).adGroupCount);
    }

    @Test
    public void theCallbacksDeleteOnTheirCodeForwardSuccessAndAskTheUploader() {
        List<String> done = new ArrayList<>();
        m0_2 delete = new m0_2((kotlin.jvm.functions.Function0<Unit>) () -> { done.add("deleted"); return Unit.INSTANCE; });
        delete.onActivityResult(0);
        delete.onActivityResult(null);
        delete.onActivityResult(1347566);
        new m0_2((kotlin.jvm.functions.Function1<Object, Unit>) value -> { done.add("got " + value); return Unit.INSTANCE; }).onSuccess("token");
        assertEquals(List.of("deleted", "got token"), done);

        p4.n_2 uploader = new p4.n_2();
        uploader.c.pending.put("cct", List.of("event"));
        assertEquals(List.of("event"), new i_2(uploader, 0, new j4.s_2("cct")).d());
        assertEquals(false, new k0_2(uploader, 0, new j4.s_2("other")).d());
        assertNull(new m0_2(uploader).d());
        assertEquals(1, uploader.i.resets);
    }

    @Test
    public void crashlyticsListensToAnalyticsOnItsOriginOrFallsBack() {
        n8.a_2 connector = new n8.a_2();
        q8.a_2 registrar = new q8.a_2();
        List<String> breadcrumbs = new ArrayList<>();
        registrar.c.add(breadcrumbs::add);
        m9.a_2.a_3 register = new m0_2(registrar);
        new j0_2(register, 0, (m9.a_2.a_3) provider -> breadcrumbs.add("second handler")).b(() -> connector);
        assertTrue(connector.listeners.containsKey("clx"));
        Bundle event = new Bundle();
        event.putString("name", "card_saved");
        connector.listeners.get("clx").onMessageTriggered(0, event);
        assertEquals(List.of("second handler", "card_saved"), breadcrumbs);

        q8.a_2 second = new q8.a_2();
        new m0_2(second).b(() -> connector);
        assertTrue(connector.listeners.containsKey("crash"));
        q8.a_2 third = new q8.a_2();
        new m0_2(third).b(() -> connector);
        assertNull(third.b);
    }

    @Test
    public void theSupportPreferenceWritesToSupport() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PremiumSupportPreference support = new PremiumSupportPreference(activity, null);
        support.S = "support@example.org";
        support.T = "Wedding cards";
        support.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:support@example.org", mail.getDataString());
        assertEquals("Wedding cards", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
