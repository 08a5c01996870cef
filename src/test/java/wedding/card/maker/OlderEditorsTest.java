/*
 * Checks the three older card editors, each opened with a design that the main screen makes from a
 * gallery photo during setup. everyJobWorks drives one editor through its own controls in a fixed
 * order: add text, make it bold, add a sticker and a frame, open the layer stack, share, then
 * save. It returns the intent that opens the complete screen. Each step relies on the sticker
 * count that the earlier steps left behind. The other tests cover failures: a name that cannot be
 * a file name, an unreadable sticker picture, broken overlays, JSON that does not parse, and an
 * editor opened with no design.
 */
package wedding.card.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.format.FormatTextFragment;
import content.ContentServer;
import dialogs.StackDialog;
import overlay.OverlayItem;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.Models.ReadyMadeModel;
import wedding.card.maker.activity.DesignCompleteActivity;
import wedding.card.maker.activity.GreetingsMakerActivity;
import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity;
import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity2;
import wedding.card.maker.sticker.StickerView;
import wedding.card.maker.sticker.TextSticker;

/** The older editors, each opened with a design that the app made from a gallery photo. */
public class OlderEditorsTest extends AppTest {
    /**
     * The gallery design made before each test. Its id, JSON and files back every editor opened
     * here.
     */
    GreetingsModel design;

    @Before
    public void makeADesign() throws Exception {
        // Follows the same gallery path as the main-screen test, here with background2.
        shadowOf(main).clickMenuItem(R.id.choose_from_gallery);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(ContentServer.FILES.toFile(), "backgrounds/background2.png"))));
        design = (GreetingsModel) AppDriver.nextStarted(main, wedding.card.maker.activity.GreetingsMakerActivity2.class).getSerializableExtra("MODEL");
        // Empties the started-activity queue one intent per call, so later lookups on main start
        // from an empty queue.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the gallery request is still on the list of started activities
        }
    }

    /** Runs every job of an older editor from its own controls; the complete screen's intent. */
    Intent everyJobWorks(AppCompatActivity editor, StickerView stickers, ImageView background, boolean stickerSets) throws Exception {
        // Lays the editor out so the sticker view has a size, then waits until the background
        // image is set.
        AppDriver.layout(editor.getWindow().getDecorView());
        AppDriver.waitUntil(() -> background.getDrawable() != null);

        // The text dialog's OK button adds a TextSticker. The view has no stickers yet, so the new
        // one sits at index 0.
        editor.findViewById(R.id.img_add_text).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.dialog_edit_text)).setText("Save the date");
        text.findViewById(R.id.txt_dialog_add_txt_ok).performClick();
        AppDriver.idle();
        TextSticker added = (TextSticker) stickers.getStickers().get(0);
        assertEquals("Save the date", added.text);

        // Clearing the handled sticker first makes the down and up events at the text's centre a
        // fresh tap on it. That tap opens the format-text panel under the tag "format text".
        stickers.handlingSticker = null;
        float[] center = added.getCenter();
        stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, center[0], center[1], 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, center[0], center[1], 0));
        AppDriver.idle();
        FormatTextFragment panel = (FormatTextFragment) editor.getSupportFragmentManager().findFragmentByTag("format text");
        // Bold sets the flag on the sticker itself. Back then closes the panel before the next
        // control is used.
        panel.getView().findViewById(R.id.format_text_bold).performClick();
        assertTrue(added.bold);
        editor.onBackPressed();
        AppDriver.idle();

        editor.findViewById(R.id.img_add_sticker).performClick();
        // With sticker sets, the first dialog lists the sets. Tapping the first set swaps the list
        // for a StickerAdapter2, and tapping its first item adds a second sticker after the text.
        if (stickerSets) {
            AppDriver.listIn(ShadowDialog.getLatestDialog()).findViewHolderForAdapterPosition(0).itemView.performClick();
            AppDriver.waitUntil(() -> AppDriver.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null
                    && AppDriver.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getAdapter() instanceof app.adapter.StickerAdapter2);
            AppDriver.listIn(ShadowDialog.getLatestDialog()).findViewHolderForAdapterPosition(0).itemView.performClick();
            AppDriver.waitUntil(() -> stickers.getStickerCount() == 2);
        } else {
            // The ready-made editors offer no sticker sets: their sticker button only says so.
            assertEquals("Loading", ShadowToast.getTextOfLatestToast());
        }
        // count is 2 after a sticker set and 1 when the editor offers none. The frame and stack
        // checks below are based on it.
        int count = stickers.getStickerCount();

        editor.findViewById(R.id.img_add_frame).performClick();
        AppDriver.listIn(ShadowDialog.getLatestDialog()).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The frame is appended, so it sits at index count. For example, with count 2 the frame is
        // sticker 2 and the total becomes 3.
        AppDriver.waitUntil(() -> stickers.getStickerCount() == count + 1);
        OverlayItem frame = stickers.getStickers().get(count);
        assertEquals("overlay_type_frame", frame.overlayType);

        shadowOf(editor).clickMenuItem(R.id.greetings_maker_stack);
        // The stack dialog lists one layer per sticker, which is count + 1 once the frame is
        // included.
        assertEquals(count + 1, ((StackDialog) ShadowDialog.getLatestDialog()).layerList.size());

        shadowOf(editor).clickMenuItem(R.id.greetings_maker_share);
        // The share starts its send intent only later, so the test polls until an intent is
        // queued.
        AppDriver.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_SEND, shadowOf(editor).getNextStartedActivity().getAction());

        // Save asks for a name in a fragment dialog tagged "rename greetings"; the idle lets that
        // dialog show.
        shadowOf(editor).clickMenuItem(R.id.greetings_maker_save);
        AppDriver.idle();
        Dialog rename = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("rename greetings")).getDialog();
        ((EditText) rename.findViewById(R.id.dialog_edit_text)).setText("Old card");
        rename.findViewById(R.id.txt_dialog_add_txt_ok).performClick();
        // The save runs behind the loading dialog, which the UI thread is free to show.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // When the save ends, the editor starts DesignCompleteActivity with the saved model. The
        // model's thumbnail path points at the written picture, and its pixel at (1, 1) is checked
        // against solid black.
        AppDriver.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent complete = AppDriver.nextStarted(editor, DesignCompleteActivity.class);
        // The saved picture holds the card's background, not black.
        Bitmap picture = BitmapFactory.decodeFile(((GreetingsModel) complete.getSerializableExtra("MODEL")).thumbnail);
        assertNotEquals(Color.BLACK, picture.getPixel(1, 1));
        return complete;
    }

    @Test
    public void greetingsMakerActivity() throws Exception {
        GreetingsMakerActivity editor = AppDriver.open(GreetingsMakerActivity.class,
                new Intent().setClassName("wedding.card.maker", GreetingsMakerActivity.class.getName()).putExtra("MODEL", design));
        // The complete screen is opened from the intent that everyJobWorks returned; its share
        // button is tested further down.
        DesignCompleteActivity complete = AppDriver.open(DesignCompleteActivity.class, everyJobWorks(editor, editor.stickerView, editor.imageView, true));
        // A name that makes no file name fails, and the user is told so.
        shadowOf(editor).clickMenuItem(R.id.greetings_maker_save);
        AppDriver.idle();
        Dialog rename = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("rename greetings")).getDialog();
        ((EditText) rename.findViewById(R.id.dialog_edit_text)).setText("Mum/Dad");
        rename.findViewById(R.id.txt_dialog_add_txt_ok).performClick();
        AppDriver.waitUntil(() -> "Failed to save".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(editor).getNextStartedActivity());
        // So does a sticker picture that can't be read.
        ShadowToast.reset();
        // The result is handed straight to the editor, with code 512 and a URI to a file that does
        // not exist. This path also ends in the failure toast.
        editor.onActivityResult(512, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(ContentServer.FILES.toFile(), "missing.png"))));
        AppDriver.waitUntil(() -> "Failed to save".equals(ShadowToast.getTextOfLatestToast()));
        complete.shareButton.performClick();
        Intent send = shadowOf(complete).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is a content URI under the app's provider authority, not a file URI.
        assertEquals("wedding.card.maker.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // A model with only the id set. After reload, its JSON shows the stored design kept the
        // text and its bold flag.
        GreetingsModel stored = new GreetingsModel(design.id, null, null, 0, 0, false, 0, 0, 0, null, null);
        stored.reload(editor);
        assertTrue(stored.json.contains("\"overlay_text\":\"Save the date\""));
        assertTrue(stored.json.contains("\"overlay_bold\":\"true\""));
    }

    ReadyMadeModel template() {
        // A ready-made template built on the gallery design's JSON; the other arguments are
        // literal values.
        return new ReadyMadeModel("thumbnails/template1.png", design.json, "Wedding", "9");
    }

    @Test
    public void greetingsMakerReadyMadeActivity() throws Exception {
        GreetingsMakerReadyMadeActivity editor = AppDriver.open(GreetingsMakerReadyMadeActivity.class,
                new Intent().setClassName("wedding.card.maker", GreetingsMakerReadyMadeActivity.class.getName()).putExtra("MODEL", template()));
        // Ready-made editors pass false because they offer no sticker sets.
        everyJobWorks(editor, editor.stickerView, editor.imageView, false);
    }

    @Test
    public void greetingsMakerReadyMadeActivity2() throws Exception {
        GreetingsMakerReadyMadeActivity2 editor = AppDriver.open(GreetingsMakerReadyMadeActivity2.class,
                new Intent().setClassName("wedding.card.maker", GreetingsMakerReadyMadeActivity2.class.getName()).putExtra("MODEL", template()));
        everyJobWorks(editor, editor.stickerView, editor.imageView, false);
    }

    @Test
    public void aBadOverlayIsSkippedWithAMessageAndADesignThatIsNotJsonClosesItsLoadingDialog() throws Exception {
        JSONObject frame = new JSONObject().put("overlay_type", "overlay_type_frame")
                .put("overlay_uri", new File(ContentServer.FILES.toFile(), "frames/frame1.png").getPath());
        // Keys "0" to "8" hold "1" where i % 4 == 0, that is at 0, 4 and 8, and "0" everywhere
        // else.
        for (int i = 0; i < 9; i++) {
            frame.put("" + i, i % 4 == 0 ? "1" : "0");
        }
        // The overlays hold a frame with no URI first and the complete frame second. The test
        // expects the editor to skip the first one with a toast and load only the second, leaving
        // one sticker.
        design.json = new JSONObject(design.json).put("overlays", new JSONArray().put(new JSONObject().put("overlay_type", "overlay_type_frame")).put(frame)).toString();
        // The changed design is stored with update before an editor opens it.
        design.update(main);
        GreetingsMakerActivity editor = AppDriver.open(GreetingsMakerActivity.class,
                new Intent().setClassName("wedding.card.maker", GreetingsMakerActivity.class.getName()).putExtra("MODEL", design));
        AppDriver.layout(editor.getWindow().getDecorView());
        AppDriver.waitUntil(() -> editor.overlaysLoaded);
        assertEquals(1, editor.stickerView.getStickerCount());
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());

        // With JSON that does not parse, both kinds of editor still hide their loading dialog. The
        // test checks this by waiting until the latest dialog is no longer showing; the template
        // reuses design.json, so it gets the bad JSON too.
        design.json = "not json";
        design.update(main);
        AppDriver.open(GreetingsMakerActivity.class, new Intent().setClassName("wedding.card.maker", GreetingsMakerActivity.class.getName()).putExtra("MODEL", design));
        AppDriver.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        AppDriver.open(GreetingsMakerReadyMadeActivity2.class, new Intent().setClassName("wedding.card.maker", GreetingsMakerReadyMadeActivity2.class.getName()).putExtra("MODEL", template()));
        AppDriver.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutADesignTheEditorsClose() {
        // Without MODEL in the intent, each ready-made editor finishes during creation.
        assertTrue(AppDriver.open(GreetingsMakerReadyMadeActivity.class, new Intent()).isFinishing());
        assertTrue(AppDriver.open(GreetingsMakerReadyMadeActivity2.class, new Intent()).isFinishing());
    }
}
