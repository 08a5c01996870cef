/*
 * Drives the card editor end to end on the template at position 1 of the ready-made list, served
 * by the content server AppTest starts. Each test acts through the real views, dialogs and
 * fragments. It then checks both the editor's stickerFrame and the JSON that saved() reads back,
 * so each edit is shown to be stored as well as displayed. Steps that finish on other threads,
 * such as downloads, are awaited with AppDriver.waitUntil, which keeps draining the main looper
 * until a condition holds.
 */
package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.StickerAdapter2;
import app.assets.FontRegistry;
import app.assets.StoragePaths;
import app.format.FormatFrameFragment;
import app.format.FormatTextFragment;
import content.ContentServer;
import dialogs.MessageDialog;
import dialogs.StackDialog;
import wd.PremiumUtils;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.activity.DesignCompleteActivity;
import wedding.card.maker.activity.GreetingsMakerActivity2;
import wedding.card.maker.mysticker.ImageSticker;
import wedding.card.maker.mysticker.ImageSticker2;
import wedding.card.maker.mysticker.Sticker;
import wedding.card.maker.mysticker.TextSticker2;

public class EditorTest extends AppTest {
    GreetingsMakerActivity2 editor;

    @Before
    public void openTemplate() throws Exception {
        // JUnit runs a superclass's Before methods first, so main is already on the main screen
        // here.
        editor = AppDriver.openEditor(AppDriver.pickTemplate(main, 1));
    }

    /** The design as saved in InvitationInfo. */
    String saved() {
        // A blank GreetingsModel that carries only the editor's id; reload fills in its json from
        // what the editor stored, so checks use the persisted design.
        GreetingsModel copy = new GreetingsModel(editor.model.id, null, null, 0, 0, false, 0, 0, 0, null, null);
        copy.reload(editor);
        return copy.json;
    }

    @Test
    public void aTemplateLoadsWithItsBackgroundAndComponents() {
        assertNotNull(editor.previewImageView.getDrawable());
        // This template has two components: a text at index 0 and an image at index 1.
        assertEquals(2, editor.stickerFrame.getStickerCount());
        assertTrue(editor.stickerFrame.getStickers().get(0) instanceof TextSticker2);
        assertTrue(editor.stickerFrame.getStickers().get(1) instanceof ImageSticker);
        assertEquals("Anna and Tom", ((TextSticker2) editor.stickerFrame.getStickers().get(0)).getText());
    }

    @Test
    public void addTextPlacesAndSavesATextSticker() throws Exception {
        editor.findViewById(R.id.img_add_text).performClick();
        // The add-text button shows an AlertDialog, whose edit field and OK view are found by id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_edit_text)).setText("Our wedding");
        dialog.findViewById(R.id.txt_dialog_add_txt_ok).performClick();
        AppDriver.idle();
        assertEquals(3, editor.stickerFrame.getStickerCount());
        assertTrue(saved().contains("\"text\":\"Our wedding\""));

        // Reopening with the model as the MODEL extra shows that the new text comes back from
        // storage as the third sticker.
        GreetingsMakerActivity2 reopened = AppDriver.openEditor(new Intent(editor, GreetingsMakerActivity2.class).putExtra("MODEL", editor.model));
        assertEquals("Our wedding", ((TextSticker2) reopened.stickerFrame.getStickers().get(2)).getText());
    }

    /** Touches a sticker in its middle, away from its corner handles. */
    void touch(View view) {
        AppDriver.layout(editor.getWindow().getDecorView());
        // The coordinates are relative to the view, and both events share the point so they form a
        // tap.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    @Test
    public void formatTextStylesTheTouchedText() {
        TextSticker2 text = (TextSticker2) editor.stickerFrame.getStickers().get(0);
        AppDriver.layout(editor.getWindow().getDecorView());
        // Taken before the panel opens, so the later layout can show the canvas height is
        // unchanged.
        int canvasHeight = editor.stickerFrame.getHeight();
        touch(text);
        // Touching a text sticker opens the text panel as a fragment tagged format text.
        FormatTextFragment panel = (FormatTextFragment) editor.getSupportFragmentManager().findFragmentByTag("format text");
        // The canvas keeps its height with the text panel and its glow options open.
        panel.getView().findViewById(R.id.format_text_glow).performClick();
        AppDriver.layout(editor.getWindow().getDecorView());
        assertEquals(canvasHeight, editor.stickerFrame.getHeight());
        assertEquals("Anna and Tom", panel.text);
        panel.getView().findViewById(R.id.format_text_italic).performClick();
        panel.getView().findViewById(R.id.format_text_font).performClick();
        AlertDialog fonts = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the font at list position 2, which must be FontRegistry.fonts[2].
        fonts.getListView().performItemClick(null, 2, 2);
        panel.colorPicker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.idle();
        assertTrue(text.italic);
        assertEquals(FontRegistry.fonts[2].fontName, text.getFont());
        assertTrue(saved().contains("\"isItalic\":true"));
        assertTrue(saved().contains("\"font\":\"" + FontRegistry.fonts[2].fontName + "\""));

        // Removing the text leaves only the image, and the name disappears from the saved design
        // too.
        panel.getView().findViewById(R.id.format_text_remove).performClick();
        AppDriver.idle();
        assertEquals(1, editor.stickerFrame.getStickerCount());
        assertFalse(saved().contains("Anna and Tom"));
    }

    @Test
    public void theColourButtonPicksATextColourThatIsKept() throws Exception {
        TextSticker2 text = (TextSticker2) editor.stickerFrame.getStickers().get(0);
        touch(text);
        FormatTextFragment panel = (FormatTextFragment) editor.getSupportFragmentManager().findFragmentByTag("format text");
        panel.getView().findViewById(R.id.format_text_color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        com.skydoves.colorpickerview.ColorPickerView view = AppDriver.find(picker.getWindow().getDecorView(), com.skydoves.colorpickerview.ColorPickerView.class);
        // The picker needs a size before a touch can select a colour, so it is laid out and the
        // looper drained first.
        AppDriver.layout(picker.getWindow().getDecorView());
        AppDriver.idle();
        // A touch 30% across and halfway down the picker gives the colour checked below.
        float x = view.getWidth() * 0.3f, y = view.getHeight() * 0.5f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(0xFF99FFFF, view.getColor());
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(0xFF99FFFF, text.textColor);
        // The colour is stored as a signed int; 0xFF99FFFF is negative in Java, and the
        // concatenation prints it in decimal.
        assertTrue(saved().contains("\"color\":" + 0xFF99FFFF));

        // Reopening the colour dialog and pressing its neutral button makes a
        // dialogs.ColorPickerDialog the latest dialog.
        panel.getView().findViewById(R.id.format_text_color).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppDriver.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof dialogs.ColorPickerDialog);
    }

    @Test
    public void aStickerFromACategoryIsDownloadedAndPlaced() throws Exception {
        editor.findViewById(R.id.img_add_sticker).performClick();
        RecyclerView categories = AppDriver.listIn(ShadowDialog.getLatestDialog());
        // Opens the first category, whose stickers load from the server, so the wait polls until
        // the latest dialog holds a list with a StickerAdapter2.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && AppDriver.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null
                && AppDriver.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getAdapter() instanceof StickerAdapter2);
        Dialog stickers = ShadowDialog.getLatestDialog();
        AppDriver.listIn(stickers).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the sticker at position 1 downloads it off the main thread; the count reaching 3
        // shows it has been placed.
        AppDriver.waitUntil(() -> editor.stickerFrame.getStickerCount() == 3);
        assertFalse(stickers.isShowing());
        ImageSticker2 added = (ImageSticker2) editor.stickerFrame.getStickers().get(2);
        // The sticker points to a real downloaded file, and that same path is stored in the
        // design.
        assertTrue(new File(added.getSticker_uri()).isFile());
        assertTrue(saved().contains(added.getSticker_uri()));
        // Adding a sticker leaves the existing text unlocked.
        assertFalse(editor.stickerFrame.getStickers().get(0).locked);
    }

    @Test
    public void aFrameIsDownloadedPlacedAndItsOpacitySet() throws Exception {
        editor.findViewById(R.id.img_add_frame).performClick();
        AppDriver.listIn(ShadowDialog.getLatestDialog()).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.waitUntil(() -> editor.stickerFrame.getStickerCount() == 3);
        ImageSticker frame = (ImageSticker) editor.stickerFrame.getStickers().get(2);
        assertTrue(new File(frame.getSticker_uri()).isFile());
        touch(frame);
        FormatFrameFragment panel = (FormatFrameFragment) editor.getSupportFragmentManager().findFragmentByTag("format sticker");
        // 256 is full opacity on this bar; 129 of 256 is about 0.504, within the 0.01 tolerance of
        // 0.5, and the saved opacity text starts with 0.5.
        assertEquals(256, panel.opacitySeekBar.getProgress());
        panel.opacitySeekBar.setProgress(129);
        assertEquals(0.5f, frame.getAlpha(), 0.01f);
        assertTrue(saved().contains("\"opacity\":0.5"));
    }

    @Test
    public void aQrCodeIsAddedAsAnImage() {
        editor.findViewById(R.id.img_add_qrcode).performClick();
        // Entering a URL and pressing OK places the QR image as a third sticker and saves its file
        // path.
        Dialog qr = ShadowDialog.getLatestDialog();
        ((EditText) qr.findViewById(R.id.qr_text)).setText("https://example.org/rsvp");
        qr.findViewById(R.id.qr_ok).performClick();
        AppDriver.idle();
        assertEquals(3, editor.stickerFrame.getStickerCount());
        String path = ((ImageSticker2) editor.stickerFrame.getStickers().get(2)).getSticker_uri();
        assertTrue(saved().contains(path));

        editor.findViewById(R.id.img_add_qrcode).performClick();
        // Pressing OK on a new dialog without typing leads to a MessageDialog instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.qr_ok).performClick();
        AppDriver.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
    }

    @Test
    public void aGalleryPhotoIsCopiedAndPlaced() throws Exception {
        // Grants the permissions the editor's requester asks for, so the button goes straight to
        // the content picker.
        shadowOf(editor.getApplication()).grantPermissions(editor.permissionsRequester.e);
        editor.findViewById(R.id.img_add_gallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked photo is a file URI under ContentServer.FILES, returned as a successful
        // result.
        Uri photo = Uri.fromFile(new File(ContentServer.FILES.toFile(), "stickers/heart.png"));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        AppDriver.waitUntil(() -> editor.stickerFrame.getStickerCount() == 3);
        // The photo is copied into the app's temp folder, and that path is the one the design
        // stores.
        assertTrue(saved().contains(StoragePaths.getTempDir(editor)));
    }

    @Test
    public void handlesFlipAndDeleteASticker() {
        Sticker frame = editor.stickerFrame.getStickers().get(1);
        // The image at index 1 is flipped through its handle and then deleted; afterward no type 2
        // component remains in the saved JSON.
        frame.flipHandle.performClick();
        assertTrue(saved().contains("\"isFlipped\":true"));
        frame.deleteHandle.performClick();
        assertEquals(1, editor.stickerFrame.getStickerCount());
        assertFalse(saved().contains("\"type\":2"));
    }

    @Test
    public void layersReorderAndLock() {
        // The stack menu item opens a StackDialog listing both layers.
        shadowOf(editor).clickMenuItem(R.id.greetings_maker_stack);
        StackDialog stack = (StackDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, stack.layerList.size());
        RecyclerView rows = AppDriver.listIn(stack);
        // Row 0's lock button acts on sticker index 1 here.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_reorder_lock).performClick();
        assertTrue(editor.stickerFrame.getStickers().get(1).locked);
        // Swapping rows 0 and 1 puts the image first; in the saved JSON the type 2 image now comes
        // before the type 1 text.
        stack.layerListener.swapStickers(0, 1);
        assertTrue(editor.stickerFrame.getStickers().get(0) instanceof ImageSticker);
        assertTrue(saved().indexOf("\"type\":2") < saved().indexOf("\"type\":1"));
    }

    @Test
    public void saveWritesThePictureAndOpensTheCompleteScreen() throws Exception {
        shadowOf(editor).clickMenuItem(R.id.greetings_maker_save);
        AppDriver.idle();
        // The save item shows a rename dialog fragment; the typed name becomes part of the
        // thumbnail file name, with the space replaced by an underscore.
        Dialog rename = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("rename greetings")).getDialog();
        ((EditText) rename.findViewById(R.id.dialog_edit_text)).setText("My card");
        rename.findViewById(R.id.txt_dialog_add_txt_ok).performClick();
        // Saving finishes off the main thread, so the wait polls for a started activity before
        // DesignCompleteActivity is checked.
        AppDriver.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent complete = AppDriver.nextStarted(editor, DesignCompleteActivity.class);
        GreetingsModel saved = (GreetingsModel) complete.getSerializableExtra("MODEL");
        assertTrue(saved.thumbnail.contains("My_card_"));
        assertTrue(new File(saved.thumbnail).length() > 0);
    }

    @Test
    public void shareSendsTheSavedPicture() throws Exception {
        shadowOf(editor).clickMenuItem(R.id.greetings_maker_share);
        AppDriver.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared picture is sent as a URI under the wedding.card.maker.provider authority.
        assertEquals("wedding.card.maker.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void theWatermarkOffersPremiumAndHidesForPremiumUsers() {
        editor.watermarkView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Premium is turned on only for this check and turned off again in finally, so later tests
        // start without premium even if an assertion fails.
        PremiumUtils.setPremiumForTest(true);
        try {
            // onResume is called directly so the editor checks premium status again and hides the
            // watermark.
            editor.onResume();
            assertEquals(View.GONE, editor.watermarkView.getVisibility());
        } finally {
            PremiumUtils.setPremiumForTest(false);
        }
    }
}
