/*
 * Stand-in for the premium helper's remote config: the rate settings, read from its preferences.
 */
package yd;

import com.telriro.premiumhelper.Preferences;

import je.RateManager;

public final class RemoteConfig {
    public static final String RATE_ENABLED = "rate_enabled";
    public static final String RATE_MODE = "rate_mode";

    public final Preferences preferences;

    public RemoteConfig(Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key) {
        return preferences.prefs.getBoolean(key, false);
    }

    public RateManager.RateMode getEnum(String key) {
        return RateManager.RateMode.valueOf(preferences.prefs.getString(key, RateManager.RateMode.NONE.name()));
    }
}
