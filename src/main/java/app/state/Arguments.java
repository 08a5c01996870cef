/*
 * Holds a key and an enabled flag together with a Bundle and three lists. The copy constructor
 * fills this instance's own containers with the other instance's contents.
 */
package app.state;

import android.os.Bundle;

import java.util.ArrayList;

public final class Arguments {
    public final String key;
    public final boolean enabled;

    public Arguments(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    public Arguments(Arguments arguments) {
        key = arguments.key;
        enabled = arguments.enabled;

        // Field initializers run before this body, so bundle and the lists already exist here.
        bundle.putAll(arguments.bundle);
        names.addAll(arguments.names);
        values.addAll(arguments.values);
        extras.addAll(arguments.extras);
    }

    public final Bundle bundle = new Bundle();
    public final ArrayList names = new ArrayList();
    public final ArrayList values = new ArrayList();
    public final ArrayList extras = new ArrayList();

    public final void putValue(Object value, String key) {
        // String.valueOf turns a null value into the text "null" before it is stored.
        putString(key, String.valueOf(value));
    }

    public final void putString(String key, String value) {
        bundle.putString(key, String.valueOf(value));
    }
}
