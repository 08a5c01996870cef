/*
 * Stand-in for Crashlytics' report JSON value reader (not served here): an object as a map, an
 * array as a list, and strings, numbers, booleans and null as they are.
 */
package config.validation;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonValues {
    public static Object readValue(JsonReader reader) {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT:
                    Map<String, Object> object = new LinkedHashMap<>();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        object.put(reader.nextName(), readValue(reader));
                    }
                    reader.endObject();
                    return object;
                case BEGIN_ARRAY:
                    List<Object> array = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        array.add(readValue(reader));
                    }
                    reader.endArray();
                    return array;
                case NUMBER:
                    String number = reader.nextString();
                    return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return null;
                default:
                    return reader.nextString();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
