/*
 * Supplies seven text values, each read from the app-wide preferences under its own PreferenceKeys
 * entry. Every getter follows the same steps: fetch the stored object, cast it to String and
 * return it, with no caching between calls.
 */
package app.ads;

import ads.AdUnitIdProvider;

import wd.AppComponents;

import config.PreferenceKeys;

public final class SettingsStringProvider extends AdUnitIdProvider {

    @Override
    public final String getTextOne(boolean enableEncryption) {
        // The preference store is queried on every call, so each result reflects what is stored at
        // that moment.
        Object value = AppComponents.Companion.getInstance()
                .getPreferences().get(PreferenceKeys.TEXT_ONE);
        // The stored value must be a String: another type throws ClassCastException, and null
        // throws NullPointerException at length() below.
        String valueStr = (String) value;
        // Returns the stored string unchanged; for example, "abc" yields "abc", and an empty
        // stored value yields the empty literal.
        return valueStr.length() > 0 ? valueStr : "";
    }

    @Override
    public final String getTextTwo(boolean enableEncryption) {
        Object value = AppComponents.Companion.getInstance()
                .getPreferences().get(PreferenceKeys.TEXT_TWO);
        String valueStr = (String) value;
        return valueStr.length() > 0 ? valueStr : "";
    }

    @Override
    public final String getTextThree(boolean enableEncryption) {
        Object value = AppComponents.Companion.getInstance()
                .getPreferences().get(PreferenceKeys.TEXT_THREE);
        String valueStr = (String) value;
        return valueStr.length() > 0 ? valueStr : "";
    }

    @Override
    public final String getTextFour(boolean enableEncryption) {
        Object value = AppComponents.Companion.getInstance()
                .getPreferences().get(PreferenceKeys.TEXT_FOUR);
        String valueStr = (String) value;
        return valueStr.length() > 0 ? valueStr : "";
    }

    @Override
    public final String getTextFive(boolean enableEncryption) {
        Object value = AppComponents.Companion.getInstance()
                .getPreferences().get(PreferenceKeys.TEXT_FIVE);
        String valueStr = (String) value;
        return valueStr.length() > 0 ? valueStr : "";
    }

    @Override
    public final String getTextSix(boolean enableEncryption) {
        Object value = AppComponents.Companion.getInstance()
                .getPreferences().get(PreferenceKeys.TEXT_SIX);
        String valueStr = (String) value;
        return valueStr.length() > 0 ? valueStr : "";
    }

    @Override
    public final String getTextSeven(boolean enableEncryption) {
        Object value = AppComponents.Companion.getInstance()
                .getPreferences().get(PreferenceKeys.TEXT_SEVEN);
        String valueStr = (String) value;
        return valueStr.length() > 0 ? valueStr : "";
    }
}
