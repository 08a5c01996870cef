/*
 * Shows the settings screen: a back button handled by SettingsBackClickListener, and a preference
 * fragment loaded from pref_settings. The fragment hides the purchase category for premium users
 * and checks again on resume. It keeps a dark theme switch in step with the current night mode and
 * handles the share and rate entries. Leaving with the back key first asks AdTracker for an
 * interstitial.
 */
package wedding.card.maker.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import ads.AdTracker;

import sg.SettingsBackClickListener;

import wd.AppComponents;
import wd.PremiumUtils;

import wedding.card.maker.R;

public class SettingsActivity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;

    public SettingsActivity() {
    }

    @Override
    public void onBackPressed() {
        AdTracker.showInterstitial(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.back).setOnClickListener(new SettingsBackClickListener(this));

        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, new SettingsFragment(), null);
        fragmentTransaction.commit();
    }

    public static class SettingsFragment extends androidx.preference.PreferenceFragmentCompat {
        public static final int NO_FLAGS = 0;
        public PreferenceCategory purchaseCategory;
        public boolean isPremium = false;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String s) {
            setPreferencesFromResource(R.xml.pref_settings, s);

            // The premium state is cached so onResume can tell whether it changed while the screen
            // was away.
            isPremium = PremiumUtils.isPremium();

            purchaseCategory = findPreference("purchase_cat");

            if (purchaseCategory != null) {
                purchaseCategory.setVisible(!isPremium);
            }


            SwitchPreference darkTheme =  findPreference("dark_theme");
            if(darkTheme != null) {

                // uiMode packs several fields. Masking keeps only the night bits, so anything
                // except UI_MODE_NIGHT_YES shows the switch as off.
                int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;

                boolean isCurrentlyDarkTheme;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        isCurrentlyDarkTheme = true;
                        break;

                    case Configuration.UI_MODE_NIGHT_NO:
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    default:
                        isCurrentlyDarkTheme = false;
                        break;
                }
                darkTheme.setChecked(isCurrentlyDarkTheme);

                darkTheme.setOnPreferenceChangeListener((preference, newValue) -> {

                    int currentNightMode = AppCompatDelegate.getDefaultNightMode();

                    // The default night mode is set only when it differs from the chosen one,
                    // which avoids recreating activities for no change. Returning true lets the
                    // preference store the new value.
                    if (newValue instanceof Boolean && currentNightMode != ((boolean) newValue ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO)) {
                        AppCompatDelegate.setDefaultNightMode((boolean) newValue ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                    }

                    return true;
                });
            }
        }

        @Override
        public void onResume() {
            super.onResume();

            // Visibility is refreshed only when the premium flag differs from the cached one.
            if(isPremium != PremiumUtils.isPremium()) {
                isPremium = PremiumUtils.isPremium();

                if(purchaseCategory != null) {
                    purchaseCategory.setVisible(!isPremium);
                }
            }
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {

            // Only share and rate_us get extra handling here. Every key still reaches the
            // superclass.
            switch (preference.getKey()) {
                case "share":
                    wd.ContextHelper.shareApp(requireContext());
                    break;

                case "rate_us":

                    FragmentManager manager = getParentFragmentManager();
                    AppComponents appComponents = AppComponents.Companion.getInstance();
                    appComponents.rateManager.showRateDialogFragment(manager, -1, null, null);
                    break;
            }

            return super.onPreferenceTreeClick(preference);
        }

    }

}
