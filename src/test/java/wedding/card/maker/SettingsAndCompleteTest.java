/*
 * Checks the settings screen and the design-complete screen. The settings test walks the
 * preferences in order: purchases shown and then hidden for premium, share, rate, back, and the
 * dark-theme switch, whose global night mode is restored at the end. The premium flag is reset
 * after each test. The complete-screen test saves the first template from the editor, then checks
 * the picture, the share intents, the chooser used when a target app is missing, and the return to
 * the main screen.
 */
package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import java.io.File;

import org.junit.After;
import org.junit.Test;

import wd.PremiumUtils;
import wedding.card.maker.activity.DesignCompleteActivity;
import wedding.card.maker.activity.GreetingsMakerActivity2;
import wedding.card.maker.activity.NewMainActivity;
import wedding.card.maker.activity.SettingsActivity;

public class SettingsAndCompleteTest extends AppTest {
    @After
    public void notPremium() {
        // Keeps a premium flag set during one test from leaking into the next.
        PremiumUtils.setPremiumForTest(false);
    }

    @Test
    public void settingsOfferThemeShareRateAndHidePurchasesForPremium() {
        main.findViewById(R.id.settings_btn).performClick();
        SettingsActivity settings = AppDriver.open(SettingsActivity.class, AppDriver.nextStarted(main, SettingsActivity.class));
        // The preferences live in a fragment inside fragment_container.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment.findPreference("purchase_cat").isVisible());

        fragment.findPreference("share").performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        fragment.findPreference("rate_us").performClick();
        AppDriver.idle();
        assertNotNull(fragment.getParentFragmentManager().findFragmentByTag("rate_dialog"));

        PremiumUtils.setPremiumForTest(true);
        // onResume is called by hand so the fragment rereads the premium flag.
        fragment.onResume();
        assertTrue(!fragment.findPreference("purchase_cat").isVisible());

        // The back view finishes settings, and the fragment object stays usable for the switch
        // below.
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());

        SwitchPreference dark = fragment.findPreference("dark_theme");
        dark.performClick();
        // The switch sets the app-wide default night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The screens rebuilt in night mode take the theme's dark colours.
        Configuration night = new Configuration(settings.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES;
        TypedValue background = new TypedValue();
        new ContextThemeWrapper(settings.createConfigurationContext(night), R.style.MaterialNoActionTheme).getTheme()
                .resolveAttribute(android.R.attr.colorBackground, background, true);
        assertTrue(Color.luminance(background.data) < 0.5f);
        // Night mode is global to the process, so it is put back for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theCompleteScreenShowsTheSavedPictureAndShares() throws Exception {
        GreetingsMakerActivity2 editor = AppDriver.openEditor(AppDriver.pickTemplate(main, 0));
        shadowOf(editor).clickMenuItem(R.id.greetings_maker_save);
        AppDriver.idle();
        android.app.Dialog rename = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("rename greetings")).getDialog();
        ((android.widget.EditText) rename.findViewById(R.id.dialog_edit_text)).setText("Card");
        rename.findViewById(R.id.txt_dialog_add_txt_ok).performClick();
        // The save finishes later, so the wait ends once an activity start is queued.
        AppDriver.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        DesignCompleteActivity complete = AppDriver.open(DesignCompleteActivity.class, AppDriver.nextStarted(editor, DesignCompleteActivity.class));
        // The picture loads after creation, so the test waits for a drawable.
        AppDriver.waitUntil(() -> complete.designImage.getDrawable() != null);

        complete.shareButton.performClick();
        Intent send = shadowOf(complete).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream URI ends in the saved thumbnail's file name.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(new File(complete.greetingsModel.thumbnail).getName()));
        complete.whatsappButton.performClick();
        // Each app button targets that app's package directly.
        assertEquals("com.whatsapp", shadowOf(complete).getNextStartedActivity().getPackage());
        complete.instagramButton.performClick();
        assertEquals("com.instagram.android", shadowOf(complete).getNextStartedActivity().getPackage());
        // Without the app, its button shares through the chooser.
        shadowOf(complete.getApplication()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(complete.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        complete.instagramButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(complete).getNextStartedActivity().getAction());
        // Back from the complete screen starts the main screen.
        complete.onBackPressed();
        AppDriver.nextStarted(complete, NewMainActivity.class);
    }
}
