/*
 * Stand-in for the premium helper's remote-config keys (the maker's own library, not served): each
 * key has a name and a default; the ad unit ids are the seven text keys. Also the ad network in use
 * and whether banners are loaded ahead, and whether the exit ad is on.
 */
package config;

public final class PreferenceKeys {
    public static final class Key<T> {
        public final String name;
        public final T defaultValue;

        public Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static final Key<String> TEXT_ONE = new Key<>("text_one", "");
    public static final Key<String> TEXT_TWO = new Key<>("text_two", "");
    public static final Key<String> TEXT_THREE = new Key<>("text_three", "");
    public static final Key<String> TEXT_FOUR = new Key<>("text_four", "");
    public static final Key<String> TEXT_FIVE = new Key<>("text_five", "");
    public static final Key<String> TEXT_SIX = new Key<>("text_six", "");
    public static final Key<String> TEXT_SEVEN = new Key<>("text_seven", "");

    public enum AdsProvider { ADMOB, APPLOVIN }

    public static final Key<Boolean> PRELOAD_BANNERS = new Key<>("preload_banners", false);

    public static final Key<Boolean> EXIT_AD_ENABLED = new Key<>("exit_ad_enabled", false);
}
