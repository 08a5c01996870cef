/*
 * Stand-in for Crashlytics' report JSON adapters (not served here): its schema, and a frame read as
 * its fields.
 */
package config.validation;

import android.util.JsonReader;

import schema.Schema;

public final class Adapters {
    public static final Schema SCHEMA = new Schema();

    public static Object parse(JsonReader reader) {
        return JsonValues.readValue(reader);
    }
}
