/*
 * Runs the greeting-card editor: it takes a GreetingsModel from the launching intent, rebuilds the
 * saved layout from the model's JSON, and lets the user add, style, reorder and remove text,
 * sticker, frame and image overlays on a StickerView. Loading runs in two steps: a worker thread
 * decodes the background image, then OverlayLoader is posted to the UI thread to restore the
 * overlays. Nearly every edit callback changes the current sticker, redraws, then calls buildJson
 * and model.update, so the stored JSON follows the canvas. Format panels are fragments that
 * replace greetings_maker_base on the back stack, and the formatOpen flag tracks whether one is
 * showing.
 */
package wedding.card.maker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.NetworkCheck;
import androidx.appcompat.widget.DeleteIconEvent;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.yalantis.ucrop.UCrop;

import app.adapter.StickerAdapter;
import app.adapter.StickerSelectionCallback;
import ads.AdTracker;
import app.assets.FontRegistry;
import sg.DialogDismissClickListener;
import app.callback.FrameDialogDismissListener;
import sg.GreetingsMakerDismissListener;
import sg.GreetingsMakerFailedSaveRunnable;
import sg.GreetingsMakerSetBitmapRunnable;
import sg.GreetingsMakerTextStickerClickListener;
import sg.GreetingsMakerUnlockDismissListener;
import app.callback.StickerDialogDismissListener;
import callbacks.CategorySelectionListener;
import dialogs.BusyDialog;
import dialogs.ColorPickerDialog;
import dialogs.MessageDialog;
import dialogs.RenameDialog;
import dialogs.StackDialog;
import app.format.AddComponentFragment;
import app.format.FormatFrameFragment;
import app.format.FormatStickerFragment;
import app.format.FormatTextFragment;
import overlay.DrawableSticker;
import overlay.OverlayItem;
import overlay.OverlaySticker;
import overlay.StickerActionListener;
import wd.PremiumUtils;
import utils.DimensionUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.ParcelHelper;

import org.json.JSONObject;

import wedding.card.maker.Models.EditableImage;
import wedding.card.maker.Models.EditableImageOverlay;
import wedding.card.maker.Models.FontModel;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.OldModels.SimpleStickerModel;
import wedding.card.maker.R;
import wedding.card.maker.dialog.FrameSelectionDialog;
import wedding.card.maker.dialog.StickerSetDialog;
import wedding.card.maker.dialog.StickerCategoryPickerDialog;
import wedding.card.maker.sticker.ScaleIconEvent;
import wedding.card.maker.sticker.StickerView;
import wedding.card.maker.sticker.TextSticker;

import com.bumptech.glide.load.engine.GlideException;

public class GreetingsMakerActivity extends AppCompatActivity implements AddComponentFragment.AddComponentCallback, FormatTextFragment.TextListener, CategorySelectionListener,
        StickerSelectionCallback, FormatStickerFragment.StickerListener, BusyDialog.BusyDialogListener, StickerAdapter.StickerChoiceListener, FormatFrameFragment.FrameListener,
        StackDialog.StackDialogListener {
    public static final int defaultValue = 0;
    /**
     * Canvas holding every overlay; edit callbacks act on its current sticker and buildJson reads
     * its sticker list.
     */
    public StickerView stickerView;
    /**
     * Set from the "MODEL" intent extra in onCreate; its json field is replaced after each edit
     * and persisted with update.
     */
    public GreetingsModel model;
    public ImageView imageView;
    public TextView watermarkView;
    public BusyDialog busyDialog;
    private List<View> stackViews = new ArrayList<>();
    private List<String> stackTitles = new ArrayList<>();
    /**
     * True while a format panel is meant to be open; set when a panel opens, cleared in
     * onBackPressed and before each click decides which panel to open.
     */
    public boolean formatOpen = false;
    /**
     * Background image location: set by the loader thread from "main_uri" or by a uCrop result,
     * and written back by buildJson as the main container URI.
     */
    public Uri imageUri;
    /**
     * Non-cancelable dialog shown while the layout loads; the loader's catch block dismisses it on
     * failure.
     */
    public AlertDialog loadingDialog;
    public boolean pending = false;
    public boolean overlaysLoaded = false;

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds the toolbar, the sticker control icons and the canvas listener, then reads the
        // model and starts loading. If the intent has no model it finishes early, so no later code
        // here runs with a null model.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greetings_maker);
        getSupportActionBar().setTitle(getString(R.string.editing));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // openOrCreateDatabase creates the private database if it does not exist yet; the returned
        // handle is closed at once and not kept.
        openOrCreateDatabase("InvitationMakerDB", Context.MODE_PRIVATE, null).close();
        stickerView = findViewById(R.id.greetings_frame);
        watermarkView = findViewById(R.id.txt_watermark);
        // Hidden for premium users in onResume, so only non-premium users can tap it to reach the
        // "remove_watermark" offer.
        watermarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdTracker.showPremiumOffer(GreetingsMakerActivity.this, "remove_watermark");
            }
        });
        // Needed by the color-picker callbacks, which rebuild and read the drawing cache to get a
        // snapshot of the canvas.
        stickerView.setDrawingCacheEnabled(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.layout_loading_dialog);
        builder.setCancelable(false);
        builder.create();
        // Four control icons are built. Each is a DrawableSticker whose iconEvent handles touches
        // on it. The integer argument is passed to DrawableSticker as given.
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        DrawableSticker closeSticker = new DrawableSticker(icon, 0);
        closeSticker.iconEvent = new DeleteIconEvent();

        icon = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        DrawableSticker scaleSticker = new DrawableSticker(icon, 3);
        scaleSticker.iconEvent = new ScaleIconEvent();

        icon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_content_copy_24);
        DrawableSticker copySticker = new DrawableSticker(icon, 2);
        // Copy icon. Only the release does anything; down and move are ignored.
        copySticker.iconEvent = new StickerActionListener() {
            @Override
            public void onActionDown(StickerView _stickerView, MotionEvent event) {

            }

            @Override
            public void onActionUp(StickerView _stickerView, MotionEvent event) {
                // Duplicates the selected sticker unless it is locked
                if (stickerView.getCurrentSticker() != null && !stickerView.getCurrentSticker().locked) {
                    // A text copy keeps the overlayId, the text and every style flag. Its typeface
                    // is reloaded from the font resource that FontRegistry finds by fontName, so
                    // the copy carries the same fontName into buildJson.
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker oldSticker = (TextSticker) stickerView.getCurrentSticker();
                        TextSticker ts = new TextSticker(GreetingsMakerActivity.this, oldSticker.overlayId, oldSticker.text);
                        ts.setTypeface(ResourcesCompat.getFont(GreetingsMakerActivity.this, FontRegistry.findFontId(oldSticker.fontName)), oldSticker.fontName);
                        ts.setBold(oldSticker.bold);
                        ts.setFakeBold(oldSticker.fakeBold);
                        ts.setUnderline(oldSticker.underline);
                        ts.setStrikeThrough(oldSticker.strikeThrough);
                        ts.setItalic(oldSticker.italic);
                        ts.setShadow(oldSticker.shadow);
                        ts.setShadowRadius(oldSticker.shadowRadius);
                        ts.setShadowColor(oldSticker.shadowColor);
                        ts.setTextColor(oldSticker.textColor);
                        stickerView.addSticker(ts);
                        // Called after all style setters and after the copy is added, so
                        // resizeText sees the copy's final font and flags.
                        ts.resizeText();
                        stickerView.invalidate();
                    }
                    else if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                        DrawableSticker oldSticker = (DrawableSticker) stickerView.getCurrentSticker();
                        // newDrawable().mutate() gives the copy its own drawable state. Changing
                        // opacity or the color filter on one sticker then leaves the other
                        // unchanged.
                        DrawableSticker ds = new DrawableSticker(oldSticker.drawable.getConstantState().newDrawable().mutate(), 3, oldSticker.overlayId);
                        ds.opacity = oldSticker.opacity;
                        ds.overlayType = oldSticker.overlayType.toString();
                        ds.frameId = oldSticker.frameId;
                        stickerView.addSticker(ds);
                        stickerView.invalidate();
                    }
                }
                // The layout is saved on every release of the copy icon, even when nothing was
                // copied.
                model.json = buildJson();
                model.update(GreetingsMakerActivity.this);
            }

            @Override
            public void onActionMove(StickerView _stickerView, MotionEvent motionEvent) {

            }
        };

        icon = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        DrawableSticker flip = new DrawableSticker(icon, 1);
        // Touches on the flip icon are handled by ParcelHelper.
        flip.iconEvent = new ParcelHelper();

        // Order handed to setIcons: close, scale, flip, copy.
        List<DrawableSticker> icons = new ArrayList<>(4);
        icons.add(closeSticker);
        icons.add(scaleSticker);
        icons.add(flip);
        icons.add(copySticker);

        // Adding, removing, finishing a drag and finishing a zoom each rebuild and persist the
        // JSON. Clicks route to the format panels.
        stickerView.stickerViewListener = new StickerView.StickerViewListener() {
            @Override
            public void onStickerAdded() {
                model.json = buildJson();
                model.update(GreetingsMakerActivity.this);
            }

            @Override
            public void onStickerRemoved() {
                model.json = buildJson();
                model.update(GreetingsMakerActivity.this);
            }

            @Override
            public void onStickerDragFinished() {
                model.json = buildJson();
                model.update(GreetingsMakerActivity.this);
            }

            @Override
            public void onStickerZoomFinished() {
                model.json = buildJson();
                model.update(GreetingsMakerActivity.this);
            }

            @Override
            public void onStickerFlipped() {}

            @Override
            public void onStickerTouchedDown(OverlayItem overlayItem) {
                // Only sets the flag when a text sticker is touched. The click handler that
                // follows pops any open panel and resets the flag before opening one.
                if (overlayItem instanceof TextSticker
                        && !formatOpen) {
                    formatOpen = true;
                }
            }

            @Override
            public void onStickerDoubleTapped() {
            }

            @Override
            public void onStickerClicked(OverlayItem overlayItem) {
                // Any open format panel is popped first, so at most one panel is on top of the
                // add-component panel.
                if (formatOpen) {
                    getSupportFragmentManager().popBackStack();
                }
                if (overlayItem instanceof TextSticker) {
                    // Clearing the flag just before the guard means a click on a text sticker
                    // always opens a fresh text panel.
                    formatOpen = false;
                    stickerView.getCurrentSticker();

                    if (!formatOpen) {
                        formatOpen = true;
                        openFormatText((TextSticker) overlayItem);
                    }
                } else if (overlayItem instanceof OverlaySticker) {
                    formatOpen = false;
                    // Overlay type picks the panel: "overlay_type_frame" opens FormatFrameFragment
                    // and "overlay_type_sticker" opens FormatStickerFragment. An overlay with a
                    // null type is treated as a sticker.
                    if (overlayItem.overlayType != null) {
                        if (overlayItem.overlayType.equals("overlay_type_frame")) {
                            stickerView.getCurrentSticker();
                            if (!formatOpen) {
                                formatOpen = true;
                                Fragment fragment = new FormatFrameFragment();
                                Bundle b = new Bundle();
                                fragment.setArguments(b);

                                // Sticker opacity is 0–255 but the panel gets a 0–1 fraction; for
                                // example 204 becomes 204 / 255f = 0.8. onOpacityChanged scales it
                                // back.
                                b.putFloat("opacity", ((OverlaySticker) stickerView.getCurrentSticker()).opacity / 255f);

                                FragmentManager fm = getSupportFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                                transaction.replace(R.id.greetings_maker_base, fragment, "format sticker");
                                // Adding to the back stack lets Back, or a tap on the background,
                                // pop the panel and restore the add-component panel.
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            if (overlayItem.overlayType.equals("overlay_type_sticker")) {
                                stickerView.getCurrentSticker();
                                openFormatSticker(GreetingsMakerActivity.this);
                            }
                        }
                    } else {
                        // The type is stored on the item, so buildJson writes
                        // "overlay_type_sticker" for it from now on.
                        overlayItem.overlayType = "overlay_type_sticker";
                        stickerView.getCurrentSticker();
                        openFormatSticker(GreetingsMakerActivity.this);
                    }
                }
                // Control icons show only for an unlocked sticker. A locked one can still be
                // selected and formatted.
                stickerView.showIcons = !stickerView.handlingSticker.locked;
            }

            @Override
            public void onBackgroundClicked() {
                // Tapping empty canvas closes an open panel through onBackPressed, which also
                // clears formatOpen.
                if (formatOpen) {
                    onBackPressed();
                }
                stickerView.invalidate();
            }
        };
        stickerView.setIcons(icons);
        imageView = findViewById(R.id.greetings_image_view);

        // The model arrives as a Serializable extra. Without it the user sees an error and the
        // activity finishes before any loading starts.
        if (getIntent() != null && getIntent().getSerializableExtra("MODEL") != null) {
            model = (GreetingsModel) getIntent().getSerializableExtra("MODEL");
        } else {
            Toast.makeText(this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        // Runs before the loader thread reads model.json.
        model.reload(this);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(GreetingsMakerActivity.this);
        builder2.setView(R.layout.layout_loading_dialog);
        builder2.setCancelable(false);
        loadingDialog = builder2.create();
        loadingDialog.show();
        // Worker-thread body. It parses model.json, takes the "main" object and its "main_uri",
        // decodes the background bitmap, then hands the bitmap and the overlay restore to the UI
        // thread.
        Runnable loader = new Runnable() {
            @Override
            public void run() {
                // View changes must run on the UI thread, so clearing is queued there rather than
                // done here.
                runOnUiThread(stickerView::removeAllStickers);
                try {
                    JSONObject mainJson = new JSONObject(model.json);
                    JSONObject mainContainerJson = mainJson.getJSONObject("main");

                    imageUri = Uri.parse(mainContainerJson.getString("main_uri"));
                    Bitmap bm;
                    // A URI string starting with "file:/" is opened through the ContentResolver.
                    // Any other string is decoded as a plain file path; for example "/data/x.png"
                    // goes to decodeFile.
                    if(mainContainerJson.getString("main_uri").startsWith("file:/"))
                        try (java.io.InputStream in = getContentResolver().openInputStream(imageUri)) {
                            bm = BitmapFactory.decodeStream(in);
                        }
                    else
                        bm = BitmapFactory.decodeFile(mainContainerJson.getString("main_uri"));

                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                    // Setting the bitmap's density to the screen's dpi makes it draw at its pixel
                    // size, with no density scaling.
                    bm.setDensity(displayMetrics.densityDpi);
                    runOnUiThread(new GreetingsMakerSetBitmapRunnable(GreetingsMakerActivity.this, bm));

                    // Posted to top_parent, so the overlays are restored on the UI thread using
                    // the parsed JSON and the same display metrics.
                    findViewById(R.id.top_parent).post(new OverlayLoader(GreetingsMakerActivity.this, mainJson, displayMetrics));
                } catch (Exception e) {
                    // Bad JSON, a missing key, or an image that decodes to null (failing at
                    // setDensity) all end here. The dialog is dismissed, an error toast shows, and
                    // the canvas stays empty.
                    e.printStackTrace();
                    runOnUiThread(() -> { loadingDialog.dismiss(); Toast.makeText(GreetingsMakerActivity.this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show(); });
                }
            }
        };

        new Thread(loader).start();
        // The add-component panel is committed without a back-stack entry, so it is the base that
        // popped format panels return to.
        AddComponentFragment addComponentFragment = new AddComponentFragment();

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.greetings_maker_base, addComponentFragment, "add component");
        transaction.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so the watermark disappears as soon as the user returns after
        // becoming premium.
        watermarkView.setVisibility(PremiumUtils.isPremium() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.greetings_maker_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Locks the canvas, shows a loading dialog and runs ShareThumbnailTask on a new thread with
     * that dialog. If setting this up throws, GreetingsMakerFailedSaveRunnable is queued on the UI
     * thread.
     */
    private void shareThumbnail() {
        try {
            stickerView.setLocked(true);

            AlertDialog.Builder builder2 = new AlertDialog.Builder(GreetingsMakerActivity.this);
            builder2.setView(R.layout.layout_loading_dialog);
            AlertDialog dialog = builder2.create();
            dialog.show();

            new Thread(new ShareThumbnailTask(this, dialog)).start();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new GreetingsMakerFailedSaveRunnable(this));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The checks are separate ifs on the item id, so at most one branch matches. Every item
        // then falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        if (item.getItemId() == R.id.greetings_maker_share) {
            shareThumbnail();
        }
        if (item.getItemId() == R.id.greetings_maker_save) {
            // Saving first asks for a name; SaveListener receives the result.
            RenameDialog renameDialog = new RenameDialog(new SaveListener(this));
            renameDialog.show(getSupportFragmentManager(), "rename greetings");
        }
        if (item.getItemId() == R.id.greetings_maker_stack) {
            // The dialog lists the canvas layers and calls back into setStickerLocked and
            // swapStickers on this activity.
            StackDialog stackDialog = new StackDialog(this, stickerView.layers(), this);
            stackDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onAddText() {
        // Locks the canvas while the text input dialog is up; the dialog's dismiss listener runs
        // when it closes.
        stickerView.setLocked(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_text_input);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setOnDismissListener(new GreetingsMakerDismissListener(this));
        // The views are looked up after show(), because an AlertDialog builds its content view
        // only when first shown.
        TextInputEditText editText = dialog.findViewById(R.id.dialog_edit_text);
        TextView ok = dialog.findViewById(R.id.txt_dialog_add_txt_ok);
        TextView cancel = dialog.findViewById(R.id.txt_dialog_add_txt_cancel);
        if (ok != null && cancel != null && editText != null) {
            // OK is handled by GreetingsMakerTextStickerClickListener, which gets the edit text
            // and the dialog. Cancel only dismisses.
            ok.setOnClickListener(new GreetingsMakerTextStickerClickListener(this, editText, dialog));
            cancel.setOnClickListener(new DialogDismissClickListener(dialog));
        }
    }

    /** A sticker category was picked: its stickers are offered. */
    @Override
    public final void onCategorySelected(String category) {
        // Locks the canvas while the category's sticker set dialog is open.
        stickerView.setLocked(true);
        StickerSetDialog.open(this, category, new StickerDialogDismissListener(this));
    }

    /** Opens the text format panel for a tapped text sticker. */
    public final void openFormatText(TextSticker sticker) {
        FormatTextFragment fragment = new FormatTextFragment();
        // formatArguments gives the panel the sticker's current settings.
        fragment.setArguments(sticker.formatArguments());
        getSupportFragmentManager().beginTransaction().replace(R.id.greetings_maker_base, fragment, "format text").addToBackStack(null).commit();
    }

    @Override
    public final void onRemoveText() {
        // Removes whatever sticker is current, then saves the shrunken layout.
        stickerView.removeCurrentSticker();
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onTextEdited(String text) {
        // The text is replaced and the sticker resized to fit it. The layout is saved even when
        // the current sticker is not text.
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).text = text;
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    /**
     * Turns the canvas into layout JSON: one EditableImageOverlay per sticker, in list order,
     * after the main container URI. Text stickers fill the text fields. Other overlays fill only
     * the type, opacity and, for frames, the color filter; their other fields keep the defaults
     * below. On any exception it returns the current model.json, so the saved layout stays
     * unchanged.
     */
    public final String buildJson() {
        try {
            EditableImage ei = new EditableImage();
            ei.setMainContainerType("main_type_uri");
            // imageUri is set by the background loader thread, so calling this before that thread
            // has parsed the JSON throws inside the try and keeps the saved layout.
            ei.setMainContainerUri(imageUri.toString());

            List<OverlayItem> stickers = stickerView.getStickers();
            for (int i = 0; i < stickerView.getStickerCount(); i++) {
                OverlayItem item = stickers.get(i);

                // Defaults written for fields that do not apply. For example, a plain sticker is
                // saved with text "x" and textSize "0.0".
                String type = "";
                String alpha = "0";
                String text = "x";
                String textColor = "0";
                String typefaceName = "";
                String textSize = "0.0";
                String bold = "false";
                String stroke = "false";
                String italic = "false";
                String underline = "false";
                String strike = "false";
                String shadow = "false";
                String shadowRadius = "0";
                String shadowColor = "0";
                String resourceId = "0";

                if (item instanceof TextSticker) {
                    type = "overlay_type_text";
                    text = ((TextSticker) item).text;
                    textColor = ((TextSticker) item).textColor + "";
                    typefaceName = ((TextSticker) item).fontName;
                    bold = ((TextSticker) item).bold + "";
                    stroke = ((TextSticker) item).fillStroke + "";
                    underline = ((TextSticker) item).underline + "";
                    strike = ((TextSticker) item).strikeThrough + "";
                    italic = ((TextSticker) item).italic + "";
                    shadow = ((TextSticker) item).shadow + "";
                    shadowRadius = ((TextSticker) item).shadowRadius + "";
                    shadowColor = ((TextSticker) item).shadowColor + "";
                    // Text size is stored in sp rather than pixels, so it does not depend on
                    // screen density. For example, 48px at density 3.0 with font scale 1 becomes
                    // 16.0.
                    float pixels = DimensionUtils.pxToSp(this, ((TextSticker) item).textSize);
                    textSize = pixels + "";
                }
                else {
                    // Every non-text item is cast to OverlaySticker and keeps its own overlayType
                    // string.
                    type = item.overlayType;
                    if (type.equals("overlay_type_frame")) {
                        // For frames, the color filter value is stored in the resourceId field.
                        resourceId = ((OverlaySticker) item).colorFilter + "";
                    }
                    alpha = ((OverlaySticker) item).opacity + "";
                }

                float[] matrixValues = new float[9];
                // Matrix.getValues fills nine values in row-major order, holding the sticker's
                // translation, scale and rotation.
                item.matrix.getValues(matrixValues);

                EditableImageOverlay eio = new EditableImageOverlay(type, item.overlayId, text, matrixValues, item.flipped + "", textColor, typefaceName,
                        bold, italic, underline, strike, stroke, shadow, shadowColor, shadowRadius, alpha, resourceId, textSize);
                ei.addOverlay(eio);
            }
            return ei.generateJSON();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every caller stores the result in model.json, so a failure keeps the layout saved last.
        return model.json;
    }

    @Override
    public final void onBoldToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
            // `^= true` flips the field and yields the new value, so one line both toggles the
            // flag and sets the paint. For example, false becomes true and fake bold is turned on.
            boolean bold = currentSticker.bold ^= true;
            currentSticker.textPaint.setFakeBoldText(bold);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onTextColorPicked(int color) {
        // Only text stickers take the color, but the layout is saved in every case.
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setTextColor(color);
            stickerView.invalidate();
        }
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onItalicToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).toggleItalic();
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onStrikeToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
            // Same toggle pattern as bold: the flipped flag drives the paint's strike-through.
            boolean strike = currentSticker.strikeThrough ^= true;
            currentSticker.textPaint.setStrikeThruText(strike);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onShadowToggled(boolean shouldShowShadow) {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setShadow(shouldShowShadow);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onUnderlineToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
            // Same toggle pattern: the flipped flag drives the paint's underline.
            boolean underline = currentSticker.underline ^= true;
            currentSticker.textPaint.setUnderlineText(underline);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onShadowRadiusChanged(int radius) {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setShadowRadius(radius);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onFontSelected(FontModel model) {
        // The parameter named model hides the field, so the stored model is reached as this.model
        // below.
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            Typeface tf = ResourcesCompat.getFont(this, model.fontId);
            ((TextSticker) stickerView.getCurrentSticker()).setTypeface(tf, model.fontName);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        this.model.json = buildJson();
        this.model.update(this);
    }

    @Override
    public final void onAddGallery() {
        // Opens the system content picker for any image type, with request code 512. The chosen
        // image comes back in onActivityResult.
        Intent selectImage = new Intent(Intent.ACTION_GET_CONTENT);
        selectImage.setType("image/*");
        startActivityForResult(selectImage, 512);
        // Called as the app leaves for the picker; AdTracker receives this before the user
        // returns.
        AdTracker.ignoreNextAppStart();
    }

    @Override
    public final void onAddFrame() {
        // Frame and sticker pickers need the network. Offline, only a toast is shown and the
        // canvas stays unlocked.
        if (!NetworkCheck.isConnected(this))
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        else {
            stickerView.setLocked(true);
            // The canvas stays locked while the frame picker is open; FrameDialogDismissListener
            // runs when it closes.
            FrameSelectionDialog dialog = new FrameSelectionDialog(this, 0);
            dialog.show();
            dialog.setOnDismissListener(new FrameDialogDismissListener(this));
        }
    }

    @Override
    public final void onAddSticker() {
        if (!NetworkCheck.isConnected(this))
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        else {
            stickerView.setLocked(true);
            // Same flow as frames: the canvas is locked while the category picker is open, and
            // StickerDialogDismissListener runs when it closes.
            StickerCategoryPickerDialog dialog = new StickerCategoryPickerDialog(this, 0);
            dialog.show();
            dialog.setOnDismissListener(new StickerDialogDismissListener(this));
        }
    }

    @Override
    public final void onColorChanged(int newColor) {
        ((OverlaySticker) stickerView.getCurrentSticker()).setColorFilter(newColor);
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    // Opens a color picker for the text shadow color
    @Override
    public final void onShadowColorCleared() {
        // Destroying and rebuilding the cache gives the picker a snapshot of the canvas as it is
        // now, copied through its constant state.
        stickerView.destroyDrawingCache();
        stickerView.buildDrawingCache();
        ColorPickerDialog cpd = new ColorPickerDialog(this, new BitmapDrawable(stickerView.getDrawingCache()).getConstantState().newDrawable().mutate(), new ColorPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                // onShadowColorPicked already saves; the listener then builds and saves the JSON a
                // second time.
                onShadowColorPicked(color);
                model.json = buildJson();
                model.update(GreetingsMakerActivity.this);
            }
        });
        cpd.show();
    }

    @Override
    public final void onShadowColorPicked(int newColor) {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setShadowColor(newColor);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onTextColorReset() {
        // Same snapshot-then-pick flow, applied to the current text sticker's text color.
        stickerView.destroyDrawingCache();
        stickerView.buildDrawingCache();
        ColorPickerDialog cpd = new ColorPickerDialog(this, new BitmapDrawable(stickerView.getDrawingCache()).getConstantState().newDrawable().mutate(), new ColorPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(color);
                    stickerView.invalidate();
                }
                model.json = buildJson();
                model.update(GreetingsMakerActivity.this);
            }
        });
        cpd.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 0, a data URI takes priority over the "RESOURCE" extra. -1 marks "no
        // resource", so a missing extra adds nothing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    try (java.io.InputStream in = getContentResolver().openInputStream(uri)) {
                        Bitmap addedImage = BitmapFactory.decodeStream(in);
                        DrawableSticker ds = new DrawableSticker(new BitmapDrawable(getResources(), addedImage), 2);
                        stickerView.addSticker(ds);
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                } else if (data.getIntExtra("RESOURCE", -1) != -1) {
                    DrawableSticker ds = new DrawableSticker(getDrawable(data.getIntExtra("RESOURCE", -1)), 2);
                    stickerView.addSticker(ds);
                }
            }
        } else if (requestCode == 512 && resultCode == RESULT_OK) {
            if (data != null) {
                // The picked image is processed by SaveStickerTask on a worker thread while a
                // non-cancelable dialog shows; the task receives that dialog.
                Uri pickedImageUri = data.getData();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(R.layout.layout_loading_dialog);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                new Thread(new SaveStickerTask(this, pickedImageUri, dialog)).start();
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // uCrop result
            if (data != null) {
                final Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                if (resultUri != null) {
                    // Replacing imageUri makes the next buildJson save the cropped image as the
                    // main URI.
                    imageUri = resultUri;

                    // Returning false from both callbacks leaves Glide's default handling in
                    // place. A failed load also shows the failed-to-save toast.
                    com.bumptech.glide.Glide.with(this).load(imageUri).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable o, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            Toast.makeText(GreetingsMakerActivity.this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }).into(imageView);

                    // The layout is saved right after the load is started, not when it finishes.
                    model.json = buildJson();
                    model.update(this);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // uCrop error result
            final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            if (cropError != null)
                cropError.printStackTrace();
            Toast.makeText(GreetingsMakerActivity.this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onColorReset() {
        // Same snapshot-then-pick flow. The chosen color goes to onColorChanged, which applies it
        // and saves.
        stickerView.destroyDrawingCache();
        stickerView.buildDrawingCache();
        ColorPickerDialog cpd = new ColorPickerDialog(this, new BitmapDrawable(stickerView.getDrawingCache()).getConstantState().newDrawable().mutate(), new ColorPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                onColorChanged(color);
            }
        });
        cpd.show();
    }

    // The stack dialog lists layers top-first, the sticker list bottom-first
    @Override
    public final void setStickerLocked(int newValue, boolean fromUser) {
        // The stack dialog counts rows from the top and the sticker list from the bottom. With 5
        // stickers, row 0 maps to index 4. The boolean fromUser is the lock state applied.
        int newIndex = stickerView.getStickerCount() - 1 - newValue;
        ((OverlayItem) stickerView.stickers.get(newIndex)).setLocked(fromUser);
    }

    @Override
    public final void swapStickers(int index1, int index2) {
        // Same reversal for both rows; with 5 stickers, rows 0 and 1 become indices 4 and 3.
        int stickerIndex1 = stickerView.getStickerCount() - 1 - index1;
        int stickerIndex2 = stickerView.getStickerCount() - 1 - index2;
        stickerView.swapLayers(stickerIndex1, stickerIndex2);
    }

    public final void onStackChanged() {
        // Only redraws; the new order is not written to the model here.
        stickerView.invalidate();
    }

    @Override
    public final void onBackPressed() {
        // AdTracker is told first, then default back handling pops a format panel or finishes the
        // activity, then the panel flag is cleared.
        AdTracker.onBackPressed(this);
        super.onBackPressed();
        if (formatOpen)
            formatOpen = false;
    }

    @Override
    public final void onScanQrCode() {
        stickerView.setLocked(true);
        busyDialog = new BusyDialog(this);
        busyDialog.show();
        // Clearing these window flags lets the busy dialog take focus and show the soft keyboard.
        busyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The canvas stays locked until the dialog closes and GreetingsMakerUnlockDismissListener
        // runs.
        busyDialog.setOnDismissListener(new GreetingsMakerUnlockDismissListener(this));
    }

    @Override
    public final void showMessageDialog(String text) {

        // Shows the given text in a MessageDialog.
        MessageDialog qrDialog = new MessageDialog(this, text);
        qrDialog.show();
    }

    @Override
    public final void onStrokeToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).toggleStroke();
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onStickerChosen(String stickerUrl, String stickerId) {
        // The chosen item is recorded in the "frames" bucket, then read back from its local file.
        // That file must decode, or setDensity fails. It becomes a frame overlay whose overlayId
        // is stickerId.
        SimpleStickerModel model = new SimpleStickerModel(stickerId, stickerUrl, "frames");
        model.insert(this);
        Bitmap wm = BitmapFactory.decodeFile(model.getLocalUri());
        wm.setDensity(getResources().getDisplayMetrics().densityDpi);
        BitmapDrawable wd = new BitmapDrawable(getResources(), wm);
        OverlayItem frame = new DrawableSticker(wd, 2, stickerId);
        frame.overlayType = "overlay_type_frame";
        stickerView.addSticker(frame);

        this.model.json = buildJson();
        this.model.update(this);
    }

    /**
     * Static helper used by the click listener. The formatOpen guard keeps a second sticker panel
     * from stacking on an open one. The current sticker must be an OverlaySticker.
     */
    public static void openFormatSticker(GreetingsMakerActivity owner) {
        if (!owner.formatOpen) {
            owner.formatOpen = true;
            Fragment fragment = new FormatStickerFragment();
            Bundle b = new Bundle();
            fragment.setArguments(b);

            OverlaySticker os = (OverlaySticker) owner.stickerView.getCurrentSticker();
            b.putFloat("opacity", os.opacity / 255f);

            FragmentManager fm = owner.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.greetings_maker_base, fragment, "format sticker");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public final void onOpacityChanged(float newOpacity) {
        if (stickerView.getCurrentSticker() != null)
            if (stickerView.getCurrentSticker() instanceof OverlaySticker) {
                ((OverlaySticker) stickerView.getCurrentSticker()).setOpacity((int) (newOpacity * 255));
                stickerView.invalidate();
            }

        model.json = buildJson();
        model.update(this);
    }

    /**
     * Same conversion and save as onOpacityChanged, under the second callback name.
     */
    @Override
    public final void onOpacityChanged2(float newOpacity) {
        if (stickerView.getCurrentSticker() != null)
            if (stickerView.getCurrentSticker() instanceof OverlaySticker) {
                ((OverlaySticker) stickerView.getCurrentSticker()).setOpacity((int) (newOpacity * 255));
                stickerView.invalidate();
            }

        model.json = buildJson();
        model.update(this);
    }

    @Override
    public final void onStickerSelected(String stickerUrl, String stickerId, String bucketName) {
        // Like onStickerChosen, but it uses the given bucket and types the overlay as a sticker.
        SimpleStickerModel model = new SimpleStickerModel(stickerId, stickerUrl, bucketName);
        model.insert(this);
        Bitmap wm = BitmapFactory.decodeFile(model.getLocalUri());
        wm.setDensity(getResources().getDisplayMetrics().densityDpi);
        BitmapDrawable wd = new BitmapDrawable(getResources(), wm);
        OverlayItem sticker = new DrawableSticker(wd, 2, stickerId);
        sticker.overlayType = "overlay_type_sticker";
        stickerView.addSticker(sticker);

        this.model.json = buildJson();
        this.model.update(this);
    }

    @Override
    public final void addImageSticker(String path) {
        // The file at path must decode to a BitmapDrawable for the cast. The path itself becomes
        // the overlayId saved in the JSON.
        Drawable d = Drawable.createFromPath(path);
        BitmapDrawable wd = (BitmapDrawable) d;
        OverlayItem sticker = new DrawableSticker(wd, 2, path);
        sticker.overlayType = "overlay_type_sticker";
        stickerView.addSticker(sticker);

        model.json = buildJson();
        model.update(this);
    }
}
