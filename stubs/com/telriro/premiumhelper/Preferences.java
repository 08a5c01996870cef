/*
 * Stand-in for the premium helper library's preferences (the maker's own library, not served).
 * Its values, remote-config strings among them, live in one SharedPreferences file.
 */
package com.telriro.premiumhelper;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    public final SharedPreferences prefs;

    public Preferences(Context context) {
        prefs = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE);
    }

    /** A remote-config value by its key, or the key's default. */
    @SuppressWarnings("unchecked")
    public <T> T get(config.PreferenceKeys.Key<T> key) {
        Object value = prefs.getAll().get(key.name);
        return value != null && key.defaultValue.getClass().isInstance(value) ? (T) value : key.defaultValue;
    }
}
