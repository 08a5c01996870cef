/*
 * Stand-in for Firebase's JSON encoding context (not served here): it writes an object's fields as
 * JSON, handing the work on to Gson.
 */
package json;

import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    final boolean ignoreNullValues;

    /**
     * Encoder maps and fallback go unused here, unlike Firebase's.
     */
    public JsonEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallbackEncoder, boolean ignoreNullValues) {
        jsonWriter = new JsonWriter(writer);
        this.ignoreNullValues = ignoreNullValues;
    }

    public void encode(Object value) {
        GsonBuilder gson = new GsonBuilder();
        if (!ignoreNullValues) gson.serializeNulls();
        gson.create().toJson(value, value.getClass(), jsonWriter);
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
