package wedding.card.maker.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import bh.AdTracker;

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

        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(getSupportFragmentManager());
        fragmentTransaction.f(R.id.fragment_container, new SettingsFragment(), null);
        fragmentTransaction.h(false);
    }

    /**
     * The settings screen. It hides the purchase section for premium users and switches the app
     * night mode when the dark theme preference changes.
     */
    public static class SettingsFragment extends androidx.preference.g_2 {
        public static final int NO_FLAGS = 0;
        public PreferenceCategory purchaseCategory;
        public boolean isPremium = false;

        @Override
        public void X(String s) {
            Y(R.xml.pref_settings, s);

            isPremium = PremiumUtils.isPremium();

            purchaseCategory = a("purchase_cat");

            if (purchaseCategory != null) {
                // The purchase category is visible only for users who are not premium.
                purchaseCategory.z(!isPremium);
            }


            SwitchPreference darkTheme =  a("dark_theme");
            if(darkTheme != null) {

                // The switch shows the current UI mode, not a stored preference. An undefined mode
                // counts as light.
                int nightModeFlags =
                o().getConfiguration().uiMode &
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
                darkTheme.D(isCurrentlyDarkTheme);

                darkTheme.g = (preference, newValue) -> {

                    int currentNightMode = AppCompatDelegate.getDefaultNightMode();

                    // The default night mode is set only when it actually changes, which avoids
                    // needlessly recreating activities.
                    if (newValue instanceof Boolean && currentNightMode != ((boolean) newValue ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO)) {
                        AppCompatDelegate.setDefaultNightMode((boolean) newValue ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                    }

                    // Returning true lets the preference store the new value.
                    return true;
                };
            }
        }

        @Override
        public void F() {
            super.F();

            // Premium status is checked again on resume, so a purchase made elsewhere hides the
            // purchase section when the user returns.
            if(isPremium != PremiumUtils.isPremium()) {
                isPremium = PremiumUtils.isPremium();

                if(purchaseCategory != null) {
                    purchaseCategory.z(!isPremium);
                }
            }
        }

        @Override
        public boolean e(Preference preference) {

            switch (preference.n) {
                case "share":
                    PremiumUtils.ContextHelper.shareApp(P());
                    break;

                case "rate_us":

                    FragmentManager manager = n();
                    AppComponents appComponents = AppComponents.Companion.getInstance();
                    // The rate dialog opens in the fragment's own manager, with a -1 argument and
                    // two nulls.
                    appComponents.rateManager.showRateDialogFragment(manager, -1, null, null);
                    break;
            }

            return super.e(preference);
        }

    }

}
