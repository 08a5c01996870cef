package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import content.ContentServer;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.activity.GreetingsMakerActivity2;
import wedding.card.maker.mysticker.ImageSticker;
import wedding.card.maker.mysticker.TextSticker2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    ContentServer server;
    GreetingsMakerActivity2 editor;

    @Before
    public void openTemplate() throws Exception {
        server = new ContentServer();
        editor = AppDriver.openEditor(AppDriver.pickTemplate(AppDriver.startApp(server), 1));
    }

    @After
    public void stop() {
        server.close();
    }

    /** The design as saved in InvitationInfo. */
    String saved() {
        GreetingsModel copy = new GreetingsModel(editor.model.id, null, null, 0, 0, false, 0, 0, 0, null, null);
        copy.reload(editor);
        return copy.json;
    }

    @Test
    public void aTemplateLoadsWithItsBackgroundAndComponents() {
        assertNotNull(editor.previewImageView.getDrawable());
        assertEquals(2, editor.stickerFrame.getStickerCount());
        assertTrue(editor.stickerFrame.getStickers().get(0) instanceof TextSticker2);
        assertTrue(editor.stickerFrame.getStickers().get(1) instanceof ImageSticker);
        assertEquals("Anna and Tom", ((TextSticker2) editor.stickerFrame.getStickers().get(0)).getText());
    }

    @Test
    public void addTextPlacesAndSavesATextSticker() {
        editor.findViewById(R.id.img_add_text).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_edit_text)).setText("Our wedding");
        dialog.findViewById(R.id.txt_dialog_add_txt_ok).performClick();
        AppDriver.idle();
        assertEquals(3, editor.stickerFrame.getStickerCount());
        assertTrue(saved().contains("\"text\":\"Our wedding\""));
    }
}
