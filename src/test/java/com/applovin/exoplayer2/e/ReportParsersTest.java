package com.applovin.exoplayer2.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.util.Base64;
import android.util.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseApp;

import config.validation.ConfigValueValidator;
import model.Region;
import w8.q_2;

@RunWith(RobolectricTestRunner.class)
public class ReportParsersTest {

    /**
     * Each parse call gets a reader of its own, because a JsonReader can be read only once.
     */
    static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void aThreadIsReadWithItsFramesAndMissingFieldsAreNamed() throws Exception {
        // The input carries an "extra" property that is not expected, so the parse has to skip
        // unknown names rather than fail.
        q_2 thread = (q_2) new com.applovin.exoplayer2.e.e.g_2(0).parse(
                json("{\"name\":\"main\",\"extra\":true,\"importance\":4,\"frames\":[{\"pc\":16,\"symbol\":\"draw\"}]}"));
        assertEquals("main", thread.name);
        assertEquals(4, thread.importance);
        // JSON integers come back as Long: Map.equals would fail if the frame held 16 as an
        // Integer.
        assertEquals(Map.of("pc", 16L, "symbol", "draw"), thread.frames.get(0));
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> new com.applovin.exoplayer2.e.e.g_2(0).parse(json("{\"name\":\"main\"}")));
        // Every absent required property is named, in declaration order, separated by single
        // spaces.
        assertEquals("Missing required properties: importance frames", missing.getMessage());
    }

    @Test
    public void aBinaryImageIsReadWithItsUuidAndMissingFieldsAreNamed() throws Exception {
        // NO_WRAP keeps a trailing newline out of the Base64 text, which would otherwise land
        // inside the JSON string.
        String uuid = Base64.encodeToString("card-uuid".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Region region = (Region) new com.applovin.exoplayer2.e.f.h_2(0).parse(
                json("{\"baseAddress\":4096,\"size\":100,\"name\":\"libapp.so\",\"uuid\":\"" + uuid + "\"}"));
        assertEquals(4096, region.baseAddress);
        assertEquals("card-uuid", region.uuid);
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> new com.applovin.exoplayer2.e.f.h_2(0).parse(json("{\"baseAddress\":1}")));
        // "uuid" is not listed, so it is not required.
        assertEquals("Missing required properties: size name", missing.getMessage());
    }

    @Test
    public void theMergedValidatorsAcceptAndRefuseByTheirKind() {
        // These expectations are tied to each exact constructor argument; changing a number
        // changes which check an assertion pins.
        assertFalse(new com.applovin.exoplayer2.e.e.g_2(10).validate(100L));
        assertTrue(new com.applovin.exoplayer2.e.e.g_2(7).validate(0.5));
        assertFalse(new com.applovin.exoplayer2.e.e.g_2(4).isValid(Collections.emptyList()));
        assertFalse(new com.applovin.exoplayer2.e.f.h_2(23).validate(Double.NaN));
        assertTrue(new com.applovin.exoplayer2.e.f.h_2(2).validate(0L));
        assertFalse(new com.applovin.exoplayer2.e.f.i_2(4).validate(""));
        // With this argument the value is cast rather than tested, so a String throws instead of
        // returning false.
        assertThrows(ClassCastException.class, () -> new com.applovin.exoplayer2.e.f.i_2(5).validate("1"));
        assertTrue(new ConfigValueValidator(4).isValid(List.of(1)));
        // Inside arrays, integral numbers become Long and fractional ones become Double.
        assertEquals(Map.of("a", List.of(1L, 2.5)), new ConfigValueValidator(0).parse(json("{\"a\":[1,2.5]}")));
    }

    @Test
    public void theMp3FramePredicateAndTheCursorCheckDecide() {
        com.applovin.exoplayer2.e.f.i_2 helper = new com.applovin.exoplayer2.e.f.i_2(0);
        assertTrue(helper.evaluate(3, 'M', 'L', 'L', 'T'));
        assertTrue(helper.evaluate(2, 'C', 'O', 'M', 'X'));
        assertFalse(helper.evaluate(3, 'T', 'I', 'T', '2'));
        MatrixCursor cursor = new MatrixCursor(new String[]{"id"});
        // A cursor with no rows answers FALSE; one row is enough for TRUE.
        assertEquals(Boolean.FALSE, helper.apply(cursor));
        cursor.addRow(new Object[]{1});
        assertEquals(Boolean.TRUE, helper.apply(cursor));
    }

    @Test
    public void theHeartBeatComponentAndTheSizeAndJsonHelpers() throws Exception {
        // The default app has to exist first, because the container below hands it to the
        // component.
        FirebaseApp app = FirebaseApp.f(RuntimeEnvironment.getApplication());
        k9.f_2 controller = (k9.f_2) new com.applovin.exoplayer2.e.e.h_2().create(new components.DependencyContainer() {
            @Override
            public <T> T get(Class<T> type) {
                // Only Context and FirebaseApp are answered; any other request gets null.
                return type == android.content.Context.class ? type.cast(RuntimeEnvironment.getApplication())
                        : type == FirebaseApp.class ? type.cast(app) : null;
            }
        });
        assertEquals("[DEFAULT]", controller.persistenceKey);
        assertTrue(controller.consumers.isEmpty());

        // The first argument's own size counts 1 byte up to 127 and 2 bytes from 128; the other
        // two arguments are added as they are.
        assertEquals(1 + 10 + 20, com.applovin.exoplayer2.e.e.h_2.b(127, 10, 20));
        assertEquals(2 + 10 + 20, com.applovin.exoplayer2.e.e.h_2.b(128, 10, 20));
        assertEquals(2, com.applovin.exoplayer2.e.e.h_2.c(new JSONObject("{\"ids\":[1,2]}"), "ids").length());
        // A value that is not an array yields an empty array instead of an exception.
        assertEquals(0, com.applovin.exoplayer2.e.e.h_2.c(new JSONObject("{\"ids\":3}"), "ids").length());
        HashMap<String, Integer> sizes = new HashMap<>();
        com.applovin.exoplayer2.e.e.h_2.d(1, sizes, "w", 2, "w");
        assertEquals(Integer.valueOf(2), sizes.get("w"));
    }
}
