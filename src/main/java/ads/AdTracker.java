package ads;

import android.app.Activity;
import android.content.Intent;

import wd.AppComponents;

/**
 * The app's one facade over the premium helper's ads and offers.
 */
public final class AdTracker {

    /**
     * Shows an interstitial only through the helper's showIfReady; nothing else runs here.
     */
    public static void showInterstitial(Activity activity) {
        AppComponents.Companion.getInstance().interstitial.showIfReady(activity);
    }

    public static void showPremiumOffer(Activity activity, String source) {
        AppComponents.Companion.getInstance().showPremiumOffering(activity, source);
    }

    /** Starts an outside activity; the return from it must not show an app-open ad. */
    public static void launchIntent(Activity activity, Intent intent) {
        // Set before starting, so the flag is already up when the user comes back from the outside
        // activity.
        ignoreNextAppStart();
        activity.startActivity(intent);
    }

    public static void onBackPressed(Activity activity) {
        // A back press only shows an interstitial; it does not finish the activity.
        showInterstitial(activity);
    }

    public static void ignoreNextAppStart() {
        AppComponents.Companion.getInstance().ignoreNextAppStart = true;
    }
}
