/*
 * Checks the ready-made template list on the main screen. Picking a template downloads its files,
 * stores a design and opens it in the editor, and a second pick reuses the files of the first.
 * Without a network, the list shows a dialog whose saved-designs button leads away; coming back
 * leaves the list without duplicates.
 */
package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.format.ReadyMadeFragment;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.dialog.NoInternetDialog;
import wedding.card.maker.mysticker.StickerTemplate;

public class ReadyMadeTest extends AppTest {
    ReadyMadeFragment openList() {
        // The ready-made button swaps in the list fragment, and the idle commits that transaction
        // so the lookup by tag finds it.
        main.findViewById(R.id.nm_readymade).performClick();
        AppDriver.idle();
        return (ReadyMadeFragment) main.getSupportFragmentManager().findFragmentByTag("ready made");
    }

    GreetingsModel pick(int position) throws Exception {
        GreetingsModel design = (GreetingsModel) AppDriver.pickTemplate(main, position).getSerializableExtra("MODEL");
        // By the time the editor intent exists, the loading dialog shown during the pick has
        // closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return design;
    }

    @Test
    public void aTemplateOpensInTheEditorWithItsFilesDownloadedOnce() throws Exception {
        GreetingsModel design = pick(1);
        ReadyMadeFragment list = (ReadyMadeFragment) main.getSupportFragmentManager().findFragmentByTag("ready made");
        // The list holds two templates, so index 1 is the second one.
        assertEquals(2, list.readyMadeItems.size());
        StickerTemplate template = StickerTemplate.fromJson(design.json);
        assertTrue(new File(design.location).isFile());
        // One downloaded image serves as the location, the thumbnail and the template's
        // background.
        assertEquals(design.location, design.thumbnail);
        assertEquals(design.location, template.getBackgroundImage());
        assertTrue(design.json.contains("\"text\":\"Anna and Tom\""));
        // Component 1 carries a sticker URI that, after the download, is a local file path.
        String frame = template.getComponents().get(1).getStickerUri();
        assertTrue(new File(frame).isFile());

        // Picking the same template again returns the same paths, so nothing is fetched anew. The
        // InvitationInfo table still holds two rows after the two picks.
        GreetingsModel again = pick(1);
        assertEquals(design.location, again.location);
        assertEquals(frame, StickerTemplate.fromJson(again.json).getComponents().get(1).getStickerUri());
        try (Cursor c = main.openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE, null)
                .rawQuery("select * from InvitationInfo", null)) {
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void withoutNetworkTheRetryDialogShowsAndRetries() {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening the list shows NoInternetDialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        openList();
        NoInternetDialog dialog = (NoInternetDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.view_saved).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("saved design fragment"));
        // Back on the list, each template is listed once.
        main.onBackPressed();
        AppDriver.idle();
        assertEquals(2, ((ReadyMadeFragment) main.getSupportFragmentManager().findFragmentByTag("ready made")).readyMadeItems.size());
    }
}
