/*
 * Stand-in for the premium helper's singleton (the maker's own library, not served): its
 * preferences, rate manager, interstitial, state and analytics, and the app's main activity.
 */
package wd;

import android.app.Activity;
import android.app.Application;

import com.telriro.premiumhelper.Preferences;

import je.RateManager;
import yd.RemoteConfig;

public final class AppComponents {
    public static final Companion Companion = new Companion();
    static AppComponents instance;

    public final Application application;
    public final Class<? extends Activity> mainActivity;
    public final Preferences preferences;
    public final RateManager rateManager;
    public final Interstitial interstitial = new Interstitial();
    public final State state = new State();
    public final core.Analytics analytics = new core.Analytics();

    AppComponents(Application application, Class<? extends Activity> mainActivity) {
        this.application = application;
        this.mainActivity = mainActivity;
        preferences = new Preferences(application);
        rateManager = new RateManager(new RemoteConfig(preferences), preferences);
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
        }
    }

    /** No ads here: an interstitial is never ready, so the caller goes on at once. */
    public static final class Interstitial {
        public boolean showIfReady(Activity activity) {
            return true;
        }
    }

    public static final class State {
        public boolean enabled;
    }
}
