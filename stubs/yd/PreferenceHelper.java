/*
 * Stand-in for the premium helper's remote-config reader: a string value with a default.
 */
package yd;

import com.telriro.premiumhelper.Preferences;

public final class PreferenceHelper {
    public static final class Defaults {
        public static String getString(Preferences preferences, String key, String defaultValue) {
            return preferences.prefs.getString(key, defaultValue);
        }
    }
}
