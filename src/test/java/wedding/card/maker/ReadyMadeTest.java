package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.format.ReadyMadeFragment;
import content.ContentServer;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.activity.GreetingsMakerActivity2;
import wedding.card.maker.activity.NewMainActivity;
import wedding.card.maker.dialog.LoadingAnimDialog;
import wedding.card.maker.dialog.NoInternetDialog;
import wedding.card.maker.mysticker.StickerTemplate;

@RunWith(RobolectricTestRunner.class)
public class ReadyMadeTest {
    ContentServer server;
    NewMainActivity main;

    @Before
    public void start() throws Exception {
        server = new ContentServer();
        main = AppDriver.startApp(server);
    }

    @After
    public void stop() {
        server.close();
    }

    ReadyMadeFragment openList() {
        main.findViewById(R.id.nm_readymade).performClick();
        AppDriver.idle();
        return (ReadyMadeFragment) main.getSupportFragmentManager().findFragmentByTag("ready made");
    }

    GreetingsModel pick(ReadyMadeFragment list, int position) throws Exception {
        RecyclerView grid = list.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingAnimDialog);
        AppDriver.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        AppDriver.idle();
        assertFalse(loading.isShowing());
        Intent editor = AppDriver.nextStarted(main, GreetingsMakerActivity2.class);
        return (GreetingsModel) editor.getSerializableExtra("MODEL");
    }

    @Test
    public void aTemplateOpensInTheEditorWithItsFilesDownloadedOnce() throws Exception {
        ReadyMadeFragment list = openList();
        assertEquals(2, list.readyMadeItems.size());

        GreetingsModel design = pick(list, 1);
        StickerTemplate template = StickerTemplate.fromJson(design.json);
        assertTrue(new File(design.location).isFile());
        assertEquals(design.location, design.thumbnail);
        assertEquals(design.location, template.getBackgroundImage());
        assertTrue(design.json.contains("\"text\":\"Anna and Tom\""));
        String frame = template.getComponents().get(1).getStickerUri();
        assertTrue(new File(frame).isFile());

        GreetingsModel again = pick(list, 1);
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
        shadowOf(cm).setActiveNetworkInfo(null);
        openList();
        NoInternetDialog dialog = (NoInternetDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.view_saved).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("saved design fragment"));
    }
}
