/*
 * Stand-in for Crashlytics' report JSON reader (not served here): an object parser type, and a JSON
 * array read with a parser into a list.
 */
package x8;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import w8.b0_2;

public final class b_2 {
    public static final h9.d_2 a = new h9.d_2();

    /** Reads one JSON object into its record. The SDK's other names for it point here. */
    public interface a_2 {
        Object parse(JsonReader reader) throws IOException;
    }

    public static <T> b0_2<T> c(JsonReader reader, a_2 parser) throws IOException {
        List<T> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            @SuppressWarnings("unchecked")
            T item = (T) parser.parse(reader);
            items.add(item);
        }
        reader.endArray();
        return new b0_2<>(items);
    }
}
