/*
 * Drives the app's main screen under Robolectric and checks where each control leads: share, rate,
 * premium, settings, a picked gallery photo, a launch with notification extras, and back under the
 * rate settings. Each test starts from the main activity `main` and reads what it launched from
 * Robolectric's shadow of that activity. That shadow holds a queue of started intents, and
 * getNextStartedActivity takes one off it per call. The helper nextLaunch skips a permission
 * request that may come first in that queue, and sharedText looks through a chooser to the share
 * intent it wraps.
 */
package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.assets.StoragePaths;
import app.format.NewMainFragment;
import content.ContentServer;
import wd.AppComponents;
import wd.PremiumUtils;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.activity.GreetingsMakerActivity2;
import wedding.card.maker.activity.NewMainActivity;
import wedding.card.maker.activity.SettingsActivity;

public class MainScreenTest extends AppTest {
    /** The next activity started that is not the notification-permission request. */
    static Intent nextLaunch(Activity activity) {
        // Takes the first queued intent. If it is the runtime permission request, that intent is
        // dropped and the next one is returned, so callers get the launch they are testing. Only
        // one such request is skipped.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) ? shadowOf(activity).getNextStartedActivity() : intent;
    }

    static String sharedText(Intent intent) {
        // A share can arrive wrapped in a chooser, with the real ACTION_SEND intent carried as the
        // chooser's EXTRA_INTENT, so it is unwrapped before the action is checked. A bare send
        // intent passes through unchanged.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void rowsAndButtonsDoTheirActs() {
        main.findViewById(R.id.ll_share).performClick();
        // The share row sends the app's store link as plain text.
        assertEquals("https://play.google.com/store/apps/details?id=wedding.card.maker", sharedText(shadowOf(main).getNextStartedActivity()));

        main.findViewById(R.id.ll_rate).performClick();
        // The rate row shows a fragment dialog. The idle lets the pending fragment transaction
        // run, so the lookup by tag can find it.
        AppDriver.idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("rate_dialog"));

        main.findViewById(R.id.new_main_go_premium).performClick();
        // The premium button shows a plain dialog rather than a fragment, so the check goes
        // through the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.settings_btn).performClick();
        AppDriver.nextStarted(main, SettingsActivity.class);

        // Opening the main screen has also registered a notification channel under this id;
        // otherwise the lookup would return null.
        assertNotNull(main.getSystemService(NotificationManager.class).getNotificationChannel("wedding_card_maker"));
    }

    @Test
    public void goPremiumIsHiddenForPremiumUsers() {
        // The premium flag is shared by all tests, so the finally block resets it even when the
        // assertion fails.
        PremiumUtils.setPremiumForTest(true);
        try {
            NewMainFragment fragment = (NewMainFragment) main.getSupportFragmentManager().findFragmentByTag("new main fragment");
            // The fragment is resumed by hand so that it rereads the flag set above.
            fragment.onResume();
            assertEquals(View.GONE, fragment.goPremiumButton.getVisibility());
        } finally {
            PremiumUtils.setPremiumForTest(false);
        }
    }

    @Test
    public void aGalleryPhotoBecomesASavedDesignInTheEditor() throws Exception {
        shadowOf(main).clickMenuItem(R.id.choose_from_gallery);
        // The menu item starts a content picker for a result. The test checks that its request
        // code is StoragePaths.maxCount, and the reply below is delivered under that same code.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(StoragePaths.maxCount, pick.requestCode);
        // The picked photo is a file URI to a background image under ContentServer.FILES.
        Uri photo = Uri.fromFile(new File(ContentServer.FILES.toFile(), "backgrounds/background1.png"));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // The result becomes a design. The editor is started with a GreetingsModel under MODEL
        // whose location lies in the temp directory and whose JSON holds a main_type_uri entry.
        Intent editorIntent = AppDriver.nextStarted(main, GreetingsMakerActivity2.class);
        GreetingsModel design = (GreetingsModel) editorIntent.getSerializableExtra("MODEL");
        assertTrue(design.location.startsWith(StoragePaths.getTempDir(main)));
        assertTrue(design.json.contains("main_type_uri"));
        // Opening the editor with that intent loads the photo as its preview image.
        GreetingsMakerActivity2 editor = AppDriver.openEditor(editorIntent);
        assertNotNull(editor.previewImageView.getDrawable());
    }

    NewMainActivity openWith(String type) {
        // Builds a fresh main activity with extras: type selects the behaviour, and title and
        // quote carry the text. setup() takes it through create, start and resume.
        Intent intent = new Intent(main, NewMainActivity.class).putExtra("type", type).putExtra("title", "Today").putExtra("quote", "Love is patient");
        return Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
    }

    @Test
    public void notificationsShowTheQuoteOrShareTheLink() {
        NewMainActivity quote = openWith("quote");
        // The quote type opens an alert holding the quote. Its positive button copies the quote to
        // the clipboard and its neutral button shares it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        ClipboardManager clipboard = (ClipboardManager) quote.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Love is patient", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppDriver.idle();
        assertEquals("Love is patient", sharedText(nextLaunch(quote)));

        NewMainActivity url = openWith("url");
        // The url type launches a share whose text ends in the app's store id.
        assertTrue(sharedText(nextLaunch(url)).endsWith("id=wedding.card.maker"));
    }

    void rateConfig(boolean enabled, String mode) {
        // Writes the rate settings into the app-wide preferences. commit() writes synchronously,
        // so the values are in place before back is pressed.
        SharedPreferences.Editor prefs = AppComponents.Companion.getInstance().preferences.prefs.edit();
        prefs.putBoolean("rate_enabled", enabled).putString("rate_mode", mode).commit();
    }

    @Test
    public void backShowsTheRateDialogOrClosesByTheConfiguredMode() throws Exception {
        rateConfig(true, "ALL");
        // With rating enabled for ALL, back does not finish the screen but shows the rate alert.
        // The alert's negative button then finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertTrue(main.isFinishing());

        // A second launch under VALIDATE_INTENT. Back shows no new dialog here, so the latest
        // dialog is still the first rate alert.
        NewMainActivity second = AppDriver.startApp(null);
        rateConfig(true, "VALIDATE_INTENT");
        second.onBackPressed();
        assertEquals(rate, ShadowDialog.getLatestDialog());
    }
}
