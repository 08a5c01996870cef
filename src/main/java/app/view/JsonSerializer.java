/*
 * Uses an integer type code to pick validation rules and a Bundle factory, with a different set of
 * codes than the sibling adapter. It also serializes a playlist to JSON bytes: apply builds a
 * fresh encoder context over a string writer from the shared JSON encoder's configuration, encodes
 * the playlist, and returns the written text as UTF-8 bytes.
 */
package app.view;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public final class JsonSerializer implements ScrollTracker.OnFlingListener, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.e.l_2, persistence.Storage.Function, transport.Transformer,
        validation.ValueValidator, validation.ListValidator {
    /**
     * Read by validate, isValid and fromBundle; unmatched codes take each switch's default branch.
     */
    public final int type;
    public JsonSerializer(int type) {
        this.type = type;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.c0_2.a(this, uri, map);
    }

    /**
     * Codes 8, 18 and 25 accept a Long of zero or more, 28 a Long above zero, and 26 a Double
     * above zero. Codes 10, 16, 17 and every other code accept a non-empty String. The value must
     * match the cast for its code or the cast throws; for example, type 28 rejects 0L while type
     * 18 accepts it.
     */
    @Override
    public final boolean validate(Object value) {
        switch (type) {
            case 8:
                long longValue = (Long) value;
                return longValue >= 0;
            case 10:
                String key = (String) value;
                return key.length() >= 1;
            case 16:
                String key2 = (String) value;
                return key2.length() >= 1;
            case 17:
                String key3 = (String) value;
                return key3.length() >= 1;
            case 18:
                long longValue2 = (Long) value;
                return longValue2 >= 0;
            case 25:
                long longValue3 = (Long) value;
                return longValue3 >= 0;
            case 26:
                double doubleValue = (Double) value;
                return doubleValue > 0;
            case 28:
                long longValue4 = (Long) value;
                return longValue4 > 0;
            default:
                String key4 = (String) value;
                return key4.length() >= 1;
        }
    }

    /**
     * Returns whatever array the static factory builds.
     */
    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.e_2.b();
    }

    /**
     * All codes apply the same rule: true only for a list with one or more elements.
     */
    @Override
    public final boolean isValid(List list) {
        switch (type) {
            case 9:
                return list.size() >= 1;
            case 12:
                return list.size() >= 1;
            case 13:
                return list.size() >= 1;
            case 14:
                return list.size() >= 1;
            case 19:
                return list.size() >= 1;
            case 20:
                return list.size() >= 1;
            case 21:
                return list.size() >= 1;
            case 22:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }

    /**
     * Type 1 selects the first static factory; all other codes, including 0, select the second.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        if (type == 1) {
            return ab_2.c_2.b(bundle);
        }
        return com.applovin.exoplayer2.m.o_2.b(bundle);
    }

    /**
     * The value must be a model.Playlist or the cast throws, and the byte array result is returned
     * as Object.
     */
    @Override
    public final Object apply(Object value) {
        model.Playlist playlist = (model.Playlist) value;
        json.JsonEncoder encoder = serialization.Encoders.JSON;
        StringWriter writer = new StringWriter();
        try {
            // The context copies the encoder's object encoders, value encoders, fallback encoder
            // and null-handling flag. Output therefore follows the shared JSON configuration while
            // going into this call's own writer.
            json.EncoderConfig config = encoder.config;
            json.JsonEncoderContext context = new json.JsonEncoderContext(writer, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.encode(playlist);
            // Close and flush run before the writer is read, so any buffered JSON reaches the
            // StringWriter first.
            context.close();
            context.jsonWriter.flush();
        } catch (IOException e) {}
        // An IOException during encoding is not rethrown, and the bytes then hold whatever text
        // the writer had at that point.
        return writer.toString().getBytes(Charset.forName("UTF-8"));
    }
}
