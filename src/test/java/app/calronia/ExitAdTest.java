/*
 * Starts the app against a local content server and checks the exit-ad overlay and the AppLovin
 * exit view. The premium flag is reset after each test so later tests run as a non-premium user.
 */
package app.calronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdManager;
import ads.AdManagerTest;
import config.PreferenceKeys;
import content.ContentServer;
import wd.AppComponents;
import wd.PremiumUtils;
import wedding.card.maker.AppDriver;
import wedding.card.maker.R;
import wedding.card.maker.activity.NewMainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExitAdTest {

    @After
    public void notPremium() {
        PremiumUtils.setPremiumForTest(false);
    }

    @Test
    public void theMainScreenGetsTheExitAdOverlayWhenTheConfigEnablesIt() throws Exception {
        // Committed before the app starts, so the main screen sees the exit ad as enabled when it
        // builds.
        AppComponents.getInstance().preferences.prefs.edit().putBoolean("exit_ad_enabled", true).commit();
        try (ContentServer server = new ContentServer()) {
            NewMainActivity main = AppDriver.startApp(server);
            // Waits for the overlay's close view to show that the overlay was attached.
            AppDriver.waitUntil(() -> main.findViewById(R.id.ph_ad_close_view) != null);
            // AdMob has no native ad to give, so the overlay holds none.
            assertEquals(0, ((ViewGroup) main.findViewById(R.id.ph_ad_close_container)).getChildCount());

            PremiumUtils.setPremiumForTest(true);
            // Turning premium on is expected to switch the exit-ad feature off.
            assertFalse(AppComponents.getInstance().exitAds.isCalroNiaEnabled());
        }
    }

    @Test
    public void anAppLovinExitViewThatDoesNotLoadGivesNull() throws Exception {
        try (ContentServer server = new ContentServer()) {
            NewMainActivity main = AppDriver.startApp(server);
            AdManager ads = new AdManager(main.getApplication(), AppComponents.getInstance().configuration, PreferenceKeys.AdsProvider.APPLOVIN);
            // The load resumes with null, which await returns as a value instead of throwing.
            assertNull(AdManagerTest.await(c -> new CalroNiaHelper(ads, main.getApplication()).loadExitView(main, c)));
        }
    }
}
