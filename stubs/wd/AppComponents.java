/*
 * Stand-in for the premium helper's singleton (the maker's own library, not served): its
 * preferences, rate manager, interstitial, state and analytics, the app's main activity and its
 * configuration, the user's purchases, and the ad manager and exit ads it starts with the app (ads
 * come from AdMob; there are none here, so loads fail plainly).
 */
package wd;

import android.app.Activity;
import android.app.Application;

import com.telriro.premiumhelper.Preferences;

import ads.AdManager;
import ads.InterstitialLoader;
import app.ads.SettingsStringProvider;
import app.calronia.CalroNiaHelper;
import config.PreferenceKeys;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import je.RateManager;
import yd.RemoteConfig;

public final class AppComponents {
    public static final Companion Companion = new Companion();
    public static AppComponents instance;

    public final Application application;
    public final Class<? extends Activity> mainActivity;
    public final Preferences preferences;
    public final RateManager rateManager;
    public final Interstitial interstitial = new Interstitial();
    public final State state = new State();
    public final core.Analytics analytics = new core.Analytics();
    public final Configuration configuration;
    public final AdManager adManager;
    public final CalroNiaHelper exitAds;
    public final Purchases purchases = new Purchases();

    AppComponents(Application application, Class<? extends Activity> mainActivity) {
        this.application = application;
        this.mainActivity = mainActivity;
        preferences = new Preferences(application);
        rateManager = new RateManager(new RemoteConfig(preferences), preferences);
        configuration = new Configuration(mainActivity, preferences);
        adManager = new AdManager(application, configuration, PreferenceKeys.AdsProvider.ADMOB);
        adManager.setAdUnitIdProvider(new SettingsStringProvider());
        adManager.setInterstitialLoader(new InterstitialLoader());
        exitAds = new CalroNiaHelper(adManager, application);
    }

    public static AppComponents getInstance() {
        return instance;
    }

    public core.Analytics getAnalytics() {
        return analytics;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /** Set when the next return to the app must not show an app-open ad (none are shown here). */
    public boolean ignoreNextAppStart;

    /** The premium offer screen is not rebuilt: a plain dialog that names its source and sells nothing. */
    public void showPremiumOffering(Activity activity, String source) {
        new android.app.AlertDialog.Builder(activity).setTitle("Go premium").setMessage(source)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static final class Companion {
        public AppComponents getInstance() {
            return instance;
        }

        public void init(Application application, Class<? extends Activity> mainActivity) {
            instance = new AppComponents(application, mainActivity);
            instance.adManager.initialize(GlobalScope.INSTANCE, 5000, instance.adManager.getAdUnitIdProvider().getTextOne(false));
            instance.exitAds.register();
        }
    }

    /**
     * Asks the ad manager to load an interstitial. No ads here: one is never ready, so the caller
     * goes on at once.
     */
    public static final class Interstitial {
        public boolean showIfReady(Activity activity) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> instance.adManager.loadInterstitial(activity, continuation));
            return true;
        }
    }

    public static final class Configuration {
        public final AppConfig appConfig;
        final Preferences preferences;

        Configuration(Class<? extends Activity> mainActivity, Preferences preferences) {
            appConfig = new AppConfig(mainActivity);
            this.preferences = preferences;
        }

        public boolean getBoolean(PreferenceKeys.Key<Boolean> key) {
            return preferences.get(key);
        }
    }

    /** Whether the user has the premium version (PremiumUtils decides; not unless a test says so). */
    public static final class Purchases {
        public boolean getPremiumVersion() {
            return PremiumUtils.isPremium();
        }
    }

    public static final class AppConfig {
        public final Class<? extends Activity> mainActivityClass;

        AppConfig(Class<? extends Activity> mainActivityClass) {
            this.mainActivityClass = mainActivityClass;
        }

        /** No debug data in a release configuration. */
        public android.os.Bundle getDebugData() {
            return null;
        }
    }

    public static final class State {
        public boolean enabled;
    }
}
