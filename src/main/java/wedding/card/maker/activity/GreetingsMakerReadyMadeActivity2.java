/*
 * Loads a ready-made card design passed in the launching intent and lets the user edit it by
 * layering text, image, sticker and frame overlays on a StickerView above a background image.
 * Format panels are fragments swapped into greetings_maker_base and pushed on the back stack.
 * Their callbacks, and those of the dialogs, arrive in the listener methods here. Each one edits
 * stickerView's current sticker and redraws. The fragmentOpen flag records whether a panel is on
 * the back stack, so that taps and back presses open or close exactly one at a time. Image input
 * comes back through onActivityResult, and the menu shares a JPEG snapshot of the canvas, saves,
 * or opens the layer stack.
 */
package wedding.card.maker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.DeleteIconEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import kotlinx.coroutines.ParcelHelper;

import org.json.JSONObject;

import listeners.DialogDismissClickListener;
import sg.ReadyMadeActivity2DismissListener;
import sg.ReadyMadeActivity2ResetDismissListener;
import listeners.ReadyMadeActivity2TextDialogDismissListener;
import sg.ReadyMadeActivity2TextStickerClickListener;
import sg.ReadyMadeFailedSaveToastRunnable;
import sg.ShareRunnable;

import app.adapter.StickerAdapter;
import app.adapter.StickerSelectionCallback;
import app.assets.FontRegistry;
import app.assets.StoragePaths;
import app.format.AddComponentFragment;
import app.format.FormatFrameFragment;
import app.format.FormatStickerFragment;
import app.format.FormatTextFragment;

import ads.AdTracker;
import androidx.core.content.res.ResourcesCompat;
import utils.DimensionUtils;
import com.bumptech.glide.load.engine.GlideException;
import overlay.DrawableSticker;
import overlay.OverlayItem;
import overlay.OverlaySticker;
import overlay.StickerActionListener;
import dialogs.BusyDialog;
import dialogs.MessageDialog;
import dialogs.ColorPickerDialog;
import dialogs.RenameDialog;
import dialogs.StackDialog;

import wedding.card.maker.Models.FontModel;
import wedding.card.maker.Models.ReadyMadeModel;
import wedding.card.maker.OldModels.SimpleStickerModel;
import wedding.card.maker.R;
import wedding.card.maker.dialog.FrameSelectionDialog;
import wedding.card.maker.mysticker.ComponentInfo;
import wedding.card.maker.mysticker.ImageSticker2;
import wedding.card.maker.sticker.ScaleIconEvent;
import wedding.card.maker.sticker.StickerView;
import wedding.card.maker.sticker.TextSticker;

/**
 * Acts as the single receiver for the add, text, sticker, frame and stack panels and dialogs, so
 * every edit path ends on the same stickerView.
 */
public class GreetingsMakerReadyMadeActivity2 extends AppCompatActivity 
        implements AddComponentFragment.AddComponentCallback, 
                   FormatTextFragment.TextListener, 
                   StickerSelectionCallback, 
                   FormatStickerFragment.StickerListener, 
                   BusyDialog.BusyDialogListener, 
                   StickerAdapter.StickerChoiceListener, 
                   FormatFrameFragment.FrameListener, 
                   StackDialog.StackDialogListener {

    /**
     * Passed as the second argument to FrameSelectionDialog in onAddFrame.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts as the "main_remote_uri" read from the design JSON, and is replaced by the uCrop
     * output URI after a successful crop.
     */
    public Uri imageUri;
    public ImageView imageView;
    /**
     * The editing canvas. Its stickers list is indexed bottom-up, and its current sticker is the
     * target of every format callback below.
     */
    public StickerView stickerView;
    /**
     * Shown while the design loads on a background thread; the load-failure path in onCreate
     * dismisses it.
     */
    public AlertDialog loadingDialog;
    /**
     * Set to true just before a format panel is committed with addToBackStack, and cleared in
     * onBackPressed. While it is true, showFormatFragment and the click handlers do not open a
     * second panel.
     */
    public boolean fragmentOpen = false;
    /**
     * Holds the BusyDialog opened by onScanQrCode, which the canvas stays locked behind.
     */
    public BusyDialog stickerDialog;
    public boolean pending = false;
    /**
     * Read from the "MODEL" intent extra in onCreate; its json field describes the background and
     * overlays to load.
     */
    public ReadyMadeModel readyMadeModel;

    /**
     * Opens the sticker format panel unless one is already open. The current sticker must be an
     * OverlaySticker, because its opacity is read through a cast.
     */
    public static void showFormatFragment(GreetingsMakerReadyMadeActivity2 activity) {
        if (!activity.fragmentOpen) {
            activity.fragmentOpen = true;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            float opacity = ((OverlaySticker) activity.stickerView.getCurrentSticker()).opacity;
            Fragment formatFragment = new FormatStickerFragment();
            Bundle bundle = new Bundle();
            formatFragment.setArguments(bundle);
            // Opacity is stored as 0 to 255 but handed to the panel as 0 to 1, so 255 becomes 1.0
            // and 128 becomes about 0.502.
            bundle.putFloat("opacity", opacity / 255f);
            formatFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.greetings_maker_base, formatFragment, "format sticker");
            // Adding to the back stack lets a back press pop this panel and restore the previous
            // one, which onBackPressed pairs with clearing fragmentOpen.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onStickerChosen(String frameUrl, String frameName) {
        // Frames are recorded with the fixed category "frames", and insert is called before the
        // local path is read.
        SimpleStickerModel simpleStickerModel = new SimpleStickerModel(frameName, frameUrl, "frames");
        simpleStickerModel.insert(this);
        OverlayItem drawableSticker = new DrawableSticker((BitmapDrawable) Drawable.createFromPath(simpleStickerModel.getLocalUri()), 2, frameName);
        // Marking the overlay as a frame sends a later tap on it to FormatFrameFragment rather
        // than the sticker panel.
        drawableSticker.overlayType = "overlay_type_frame";
        this.stickerView.addSticker(drawableSticker);
    }

    @Override
    public final void onTextColorPicked(int color) {
        // instanceof is false for null, so with nothing selected the picked color is dropped.
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) this.stickerView.getCurrentSticker()).setTextColor(color);
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void onAddText() {
        // The canvas stays locked while the text dialog is open;
        // ReadyMadeActivity2TextDialogDismissListener receives the dismissal.
        this.stickerView.setLocked(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_text_input);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before its views are looked up, because an AlertDialog built from a
        // layout resource inflates that layout only when it is shown.
        dialog.show();
        dialog.setOnDismissListener(new ReadyMadeActivity2TextDialogDismissListener(this));
        TextInputEditText textInputEditText = dialog.findViewById(R.id.dialog_edit_text);
        TextView textView = dialog.findViewById(R.id.txt_dialog_add_txt_ok);
        TextView textView2 = dialog.findViewById(R.id.txt_dialog_add_txt_cancel);
        // The OK and cancel listeners are wired only when all three views were found in the
        // layout.
        if (textView != null && textView2 != null && textInputEditText != null) {
            // The OK listener gets the input field and the dialog, so the typed text reaches a new
            // text sticker through ReadyMadeActivity2TextStickerClickListener.
            textView.setOnClickListener(new ReadyMadeActivity2TextStickerClickListener(this, textInputEditText, dialog));
            textView2.setOnClickListener(new DialogDismissClickListener(dialog));
        }
    }

    @Override
    public final void onOpacityChanged(float progress) {
        // The panel's 0 to 1 progress is scaled to 0 to 255 and truncated, so 0.5 gives 127.
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof OverlaySticker)) {
            ((OverlaySticker) this.stickerView.getCurrentSticker()).setOpacity((int) (progress * 255));
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void onStrokeToggled() {
        // Like the other text style callbacks, this flips the setting and calls resizeText on the
        // selected TextSticker. invalidate runs even when no text sticker is selected.
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof TextSticker)) {
            ((TextSticker) this.stickerView.getCurrentSticker()).toggleStroke();
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        this.stickerView.invalidate();
    }

    @Override
    public final void onStrikeToggled() {
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof TextSticker)) {
            TextSticker textSticker = (TextSticker) this.stickerView.getCurrentSticker();
            // The flag and textPaint are flipped together so they stay in step; the copy icon
            // reproduces the sticker from the flag through setStrikeThrough.
            textSticker.strikeThrough = !textSticker.strikeThrough;
            textSticker.textPaint.setStrikeThruText(textSticker.strikeThrough);
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        this.stickerView.invalidate();
    }

    @Override
    public final void onShadowToggled(boolean z) {
        // The panel passes the new shadow state directly instead of asking for a toggle.
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof TextSticker)) {
            ((TextSticker) this.stickerView.getCurrentSticker()).setShadow(z);
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        this.stickerView.invalidate();
    }

    @Override
    public final void onUnderlineToggled() {
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof TextSticker)) {
            TextSticker textSticker = (TextSticker) this.stickerView.getCurrentSticker();
            // As with strike-through, the underline flag and the paint setting must change
            // together.
            textSticker.underline = !textSticker.underline;
            textSticker.textPaint.setUnderlineText(textSticker.underline);
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        this.stickerView.invalidate();
    }

    /**
     * position counts from the top of the stack list, and the sticker list counts from the bottom.
     * With 5 stickers, row 0 maps to index 4 and row 4 maps to index 0.
     */
    @Override
    public final void setStickerLocked(int position, boolean locked) {
        // the stack list is shown top-down, the sticker list is bottom-up
        this.stickerView.stickers.get((this.stickerView.getStickerCount() - 1) - position).setLocked(locked);
    }

    /**
     * Removes whatever sticker is current, even when it is not text.
     */
    @Override
    public final void onRemoveText() {
        this.stickerView.removeCurrentSticker();
    }

    @Override
    public final void onShadowRadiusChanged(int i) {
        // The radius is passed through unchanged to the selected text sticker.
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof TextSticker)) {
            ((TextSticker) this.stickerView.getCurrentSticker()).setShadowRadius(i);
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        this.stickerView.invalidate();
    }

    @Override
    public final void onFontSelected(FontModel fontModel) {
        // The font resource is loaded by id, and the name is stored alongside it so the copy icon
        // can find the same font again through FontRegistry.findFontId.
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) this.stickerView.getCurrentSticker()).setTypeface(ResourcesCompat.getFont(this, fontModel.fontId), fontModel.fontName);
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public final void onOpacityChanged2(float progress) {
        // Applies the same 0 to 1 to 0 to 255 scaling as onOpacityChanged, under a separate
        // callback name.
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof OverlaySticker)) {
            ((OverlaySticker) this.stickerView.getCurrentSticker()).setOpacity((int) (progress * 255));
            this.stickerView.invalidate();
        }
    }

    @Override
    public final void onScanQrCode() {
        // The canvas is locked before the dialog opens; ReadyMadeActivity2DismissListener handles
        // the dismissal.
        this.stickerView.setLocked(true);
        this.stickerDialog = new BusyDialog(this);
        // getWindow is used only after show, so the flag change applies to the dialog's live
        // window.
        this.stickerDialog.show();
        // clears FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM so the dialog can take keyboard input
        this.stickerDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.stickerDialog.setOnDismissListener(new ReadyMadeActivity2DismissListener(this));
    }

    @Override
    public final void onItalicToggled() {
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof TextSticker)) {
            ((TextSticker) this.stickerView.getCurrentSticker()).toggleItalic();
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        this.stickerView.invalidate();
    }

    @Override
    public final void swapStickers(int from, int to) {
        // Both stack rows are turned into sticker indexes the same way as in setStickerLocked.
        // With 3 stickers, rows 0 and 2 swap the layers at indexes 2 and 0.
        this.stickerView.swapLayers((this.stickerView.getStickerCount() - 1) - from, (this.stickerView.getStickerCount() - 1) - to);
    }

    @Override
    public final void onShadowColorCleared() {
        // The cache is destroyed and rebuilt so the snapshot shows the canvas as it is now rather
        // than a stale earlier frame.
        this.stickerView.destroyDrawingCache();
        this.stickerView.buildDrawingCache();
        // The picker receives an independent mutated copy of the canvas snapshot, and the color it
        // returns goes through onShadowColorPicked.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, new BitmapDrawable(this.stickerView.getDrawingCache()).getConstantState().newDrawable().mutate(), new ColorPickerDialog.ColorPickListener() {
            @Override
            public final void onColorPicked(int i) {
                GreetingsMakerReadyMadeActivity2.this.onShadowColorPicked(i);
            }
        });
        colorPickerDialog.show();
    }

    @Override
    public final void onTextEdited(String text) {
        // The text is replaced directly on the field, and resizeText recomputes the sticker from
        // it.
        if (this.stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) this.stickerView.getCurrentSticker()).text = text;
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        this.stickerView.invalidate();
    }

    /**
     * Handles three kinds of image input: request 0 brings a content URI or a drawable resource
     * id, request 512 is a gallery pick, and UCrop.REQUEST_CROP is a finished crop. A uCrop error
     * result is checked last, for any request code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (intent != null) {
                if (intent.getData() != null) {
                    Uri data = intent.getData();
                    // try-with-resources closes the stream whether or not decoding succeeds.
                    try (java.io.InputStream in = getContentResolver().openInputStream(data)) {
                        // A failure to read only prints its stack trace, and no sticker is
                        // added.
                        this.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), BitmapFactory.decodeStream(in)), 2));
                    } catch (java.io.IOException e2) {
                        e2.printStackTrace();
                    }
                } else if (intent.getIntExtra("RESOURCE", -1) != -1) {
                    stickerView.addSticker(new DrawableSticker(getDrawable(intent.getIntExtra("RESOURCE", -1)), 2));
                }
            }
        } else if (requestCode == 512 && resultCode == RESULT_OK) {
            // The gallery pick is copied on a background thread behind a non-cancelable loading
            // dialog, so file I/O stays off the UI thread.
            if (intent != null) {
                Uri data = intent.getData();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(R.layout.layout_loading_dialog);
                builder.setCancelable(false);
                final AlertDialog builder2 = builder.create();
                builder2.show();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        String tempDir = StoragePaths.getTempDir(GreetingsMakerReadyMadeActivity2.this);
                        // The name is made unique by the current time in milliseconds, for example
                        // "sticker_12345.png".
                        String str = "sticker_" + System.currentTimeMillis() + ".png";
                        File file = new File(tempDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        try (java.io.InputStream in = GreetingsMakerReadyMadeActivity2.this.getContentResolver().openInputStream(data); FileOutputStream out = new FileOutputStream(tempDir + str)) {
                            // Bitmap.compress ignores the quality value for PNG, so the copy is
                            // lossless whatever the 50 says.
                            BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.PNG, 50, out);
                            // The sticker is built on the UI thread, because stickerView can only
                            // be changed there. Its source is the copied temp file, not the
                            // original content URI.
                            GreetingsMakerReadyMadeActivity2.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    OverlayItem drawableSticker = new DrawableSticker((BitmapDrawable) Drawable.createFromPath(tempDir + str), 2, tempDir + str);
                                    drawableSticker.overlayType = "overlay_type_sticker";
                                    stickerView.addSticker(drawableSticker);
                                }
                            });
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            GreetingsMakerReadyMadeActivity2.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    Toast.makeText(GreetingsMakerReadyMadeActivity2.this, GreetingsMakerReadyMadeActivity2.this.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } finally {
                            // The loading dialog is dismissed whether the copy succeeded or
                            // failed.
                            builder2.dismiss();
                        }
                    }
                });
                thread.start();
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (intent != null) {
                // The cropped image's URI comes from UCrop.EXTRA_OUTPUT_URI and becomes the new
                // background.
                Uri uri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                if (uri != null) {
                    imageUri = uri;
                    com.bumptech.glide.Glide.with(this).load(imageUri).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable loadedResource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into imageView as
                            // usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException error, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            Toast.makeText(GreetingsMakerReadyMadeActivity2.this, GreetingsMakerReadyMadeActivity2.this.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
                            // Returning false here too lets Glide finish its own failure handling
                            // after the toast.
                            return false;
                        }
                    }).into(imageView);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // uCrop stores the cause under UCrop.EXTRA_ERROR; it is printed only when present, and
            // the toast shows either way.
            Throwable th = (Throwable) intent.getSerializableExtra(UCrop.EXTRA_ERROR);
            if (th != null) {
                th.printStackTrace();
            }
            Toast.makeText(this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // AdTracker sees the back press before super pops the top panel, or finishes the activity
        // when the back stack is empty.
        AdTracker.onBackPressed(this);
        super.onBackPressed();
        if (fragmentOpen) {
            // Clearing the flag after the pop lets the next sticker tap open a new panel.
            fragmentOpen = false;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_greetings_maker);
        getSupportActionBar().setTitle(getString(R.string.editing));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The database is created if it does not exist and closed at once; nothing here keeps the
        // handle.
        openOrCreateDatabase("InvitationMakerDB", MODE_PRIVATE, null).close();
        stickerView = (StickerView) findViewById(R.id.greetings_frame);
        // The drawing cache must be enabled because sharing and the three color pickers all read
        // stickerView.getDrawingCache.
        stickerView.setDrawingCacheEnabled(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.layout_loading_dialog);
        builder.setCancelable(false);
        builder.create();


        Drawable closeDrawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        DrawableSticker closeSticker = new DrawableSticker(closeDrawable, 0);

        // Each control icon is a DrawableSticker whose iconEvent decides what a touch on it does.
        closeSticker.iconEvent = new DeleteIconEvent();

        Drawable scaleDrawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        DrawableSticker scaleSticker = new DrawableSticker(scaleDrawable, 3);

        scaleSticker.iconEvent = new ScaleIconEvent();

        Drawable contentDrawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_baseline_content_copy_24);
        DrawableSticker contentSticker = new DrawableSticker(contentDrawable, 2);

        // duplicates the selected sticker unless it is locked
        contentSticker.iconEvent = new StickerActionListener() {
            @Override
            public final void onActionDown(StickerView view, MotionEvent motionEvent) {
            }

            @Override
            public final void onActionMove(StickerView view, MotionEvent motionEvent) {
            }

            @Override
            public final void onActionUp(StickerView view, MotionEvent motionEvent) {
                // Only the lift of the finger acts, and only on an unlocked selection; locked
                // stickers cannot be duplicated.
                if (stickerView.getCurrentSticker() != null && !stickerView.getCurrentSticker().locked) {
                    if (stickerView.getCurrentSticker() instanceof TextSticker) {
                        TextSticker textSticker2 = (TextSticker) stickerView.getCurrentSticker();
                        // A new TextSticker is built from the original's overlayId and text, and
                        // then every style field is copied across one by one.
                        TextSticker textSticker3 = new TextSticker(GreetingsMakerReadyMadeActivity2.this, textSticker2.overlayId, textSticker2.text);
                        // The font id is found again from the stored font name, because the
                        // sticker keeps only the name.
                        textSticker3.setTypeface(ResourcesCompat.getFont(GreetingsMakerReadyMadeActivity2.this, FontRegistry.findFontId(textSticker2.fontName)), textSticker2.fontName);
                        textSticker3.setBold(textSticker2.bold);
                        textSticker3.setItalic(textSticker2.italic);
                        textSticker3.setUnderline(textSticker2.underline);
                        textSticker3.setStrikeThrough(textSticker2.strikeThrough);
                                                textSticker3.setFillStroke(textSticker2.fillStroke);
                        textSticker3.setShadowRadius(textSticker2.shadowRadius);
                        textSticker3.setShadowColor(textSticker2.shadowColor);
                        textSticker3.setTextColor(textSticker2.textColor);
                        stickerView.addSticker(textSticker3);
                        // resizeText runs after the copy is added, once all its style fields are
                        // set.
                        textSticker3.resizeText();
                    } else if (!(stickerView.getCurrentSticker() instanceof DrawableSticker)) {
                        return;
                    } else {
                        DrawableSticker drawableSticker = (DrawableSticker) stickerView.getCurrentSticker();
                        // newDrawable().mutate() gives the copy its own drawable state, so later
                        // opacity or color changes on one sticker do not leak into the other.
                        DrawableSticker drawableSticker2 = new DrawableSticker(drawableSticker.drawable.getConstantState().newDrawable().mutate(), 3, drawableSticker.source);
                        drawableSticker2.opacity = drawableSticker.opacity;
                        drawableSticker2.overlayType = drawableSticker.overlayType.toString();
                        drawableSticker2.colorFilter = drawableSticker.colorFilter;
                        stickerView.addSticker(drawableSticker2);
                    }
                    stickerView.invalidate();
                }
            }
        };

        Drawable replaceDrawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        DrawableSticker flipSticker = new DrawableSticker(replaceDrawable, 1);

        flipSticker.iconEvent = new ParcelHelper();

        // The icon list holds four entries in this order: close, scale, flip and copy.
        ArrayList<DrawableSticker> arrayList = new ArrayList<>(4);
        arrayList.add(closeSticker);
        arrayList.add(scaleSticker);
        arrayList.add(flipSticker);
        arrayList.add(contentSticker);

        this.stickerView.stickerViewListener = new StickerView.StickerViewListener() {
            @Override
            public final void onStickerRemoved() {
                // Removing a sticker while a panel is open closes the panel through onBackPressed,
                // which also clears fragmentOpen.
                if (GreetingsMakerReadyMadeActivity2.this.fragmentOpen) {
                    GreetingsMakerReadyMadeActivity2.this.onBackPressed();
                }
            }

            @Override
            public final void onBackgroundClicked() {
                // A tap on empty canvas likewise closes any open panel before the redraw.
                if (GreetingsMakerReadyMadeActivity2.this.fragmentOpen) {
                    GreetingsMakerReadyMadeActivity2.this.onBackPressed();
                }
                stickerView.invalidate();
            }

            @Override
            public final void onStickerAdded() {
            }

            @Override
            public final void onStickerZoomFinished() {
            }

            @Override
            public final void onStickerTouchedDown(OverlayItem sticker) {
            }

            @Override
            public final void onStickerDoubleTapped() {
            }

            @Override
            public final void onStickerDragFinished() {
            }

            @Override
            public final void onStickerFlipped() {
            }

            // Any open panel is popped first and fragmentOpen is reset, so the panel matching the
            // tapped sticker's kind can always open.
            @Override
            public final void onStickerClicked(OverlayItem sticker) {
                if (GreetingsMakerReadyMadeActivity2.this.fragmentOpen) {
                    GreetingsMakerReadyMadeActivity2.this.getSupportFragmentManager().popBackStack();
                }
                if (sticker instanceof TextSticker) {
                    GreetingsMakerReadyMadeActivity2.this.fragmentOpen = false;
                    stickerView.getCurrentSticker();
                    if (!GreetingsMakerReadyMadeActivity2.this.fragmentOpen) {
                        GreetingsMakerReadyMadeActivity2.this.fragmentOpen = true;
                        openFormatText((TextSticker) sticker);
                    }
                } else if (sticker instanceof OverlaySticker) {
                    GreetingsMakerReadyMadeActivity2.this.fragmentOpen = false;
                    if (sticker.overlayType != null) {
                        // A frame opens FormatFrameFragment with its opacity scaled to 0 to 1, in
                        // the same way showFormatFragment does for stickers.
                        if (sticker.overlayType.equals("overlay_type_frame")) {
                            GreetingsMakerReadyMadeActivity2.this.stickerView.getCurrentSticker();
                            if (!GreetingsMakerReadyMadeActivity2.this.fragmentOpen) {
                                GreetingsMakerReadyMadeActivity2.this.fragmentOpen = true;

                                FragmentManager fragmentManager = GreetingsMakerReadyMadeActivity2.this.getSupportFragmentManager();
                                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                float opacity2 = ((OverlaySticker) stickerView.getCurrentSticker()).opacity;
                                Fragment formatFragment2 = new FormatFrameFragment();
                                Bundle bundle2 = new Bundle();
                                bundle2.putFloat("opacity", opacity2 / 255f);
                                formatFragment2.setArguments(bundle2);
                                fragmentTransaction.replace(R.id.greetings_maker_base, formatFragment2, "format sticker");
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            }
                        } else if (sticker.overlayType.equals("overlay_type_sticker")) {
                            GreetingsMakerReadyMadeActivity2.this.stickerView.getCurrentSticker();
                            showFormatFragment(GreetingsMakerReadyMadeActivity2.this);
                        }
                    } else {
                        // An overlay with no type is treated as a sticker from now on, so later
                        // taps go straight to the sticker branch.
                        sticker.overlayType = "overlay_type_sticker";
                        GreetingsMakerReadyMadeActivity2.this.stickerView.getCurrentSticker();
                        showFormatFragment(GreetingsMakerReadyMadeActivity2.this);
                    }
                }

                // The control icons are shown only for an unlocked sticker, which matches the copy
                // icon's own lock check.
                stickerView.showIcons = !stickerView.handlingSticker.locked;
            }
        };
        this.stickerView.setIcons(arrayList);
        this.imageView = (ImageView) findViewById(R.id.greetings_image_view);

        // Without a model the activity shows an error and finishes before loading, so the later
        // code can assume readyMadeModel is set.
        if (this.getIntent() != null && this.getIntent().getSerializableExtra("MODEL") != null) {
            this.readyMadeModel = (ReadyMadeModel) this.getIntent().getSerializableExtra("MODEL");
        } else {
            Toast.makeText(this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setView(R.layout.layout_loading_dialog);
        builder2.setCancelable(false);
        this.loadingDialog = builder2.create();
        this.loadingDialog.show();
        // JSON parsing runs off the UI thread, and every view change is sent back to the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                runOnUiThread(stickerView::removeAllStickers);

                try {
                    // The JSON must contain a "main" object with a "main_remote_uri" string; if
                    // either is missing, the catch below runs.
                    JSONObject jSONObject = new JSONObject(readyMadeModel.json);
                    String string = jSONObject.getJSONObject("main").getString("main_remote_uri");
                    imageUri = Uri.parse(string);
                    runOnUiThread(() -> imageView.setImageURI(Uri.parse(string)));

                    // Posting through a view makes ReadyMadeOverlayLoader2 run on the UI thread
                    // with the parsed JSON.
                    findViewById(R.id.greetings_maker_base).post(new ReadyMadeOverlayLoader2(GreetingsMakerReadyMadeActivity2.this, jSONObject));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // On failure the loading dialog is closed and an error is shown, but the
                    // activity stays open with an empty canvas.
                    runOnUiThread(() -> { loadingDialog.dismiss(); Toast.makeText(GreetingsMakerReadyMadeActivity2.this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show(); });
                }
            }
        }).start();

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The starting panel is not put on the back stack, so a back press while it shows finishes
        // the activity.
        fragmentTransaction.replace(R.id.greetings_maker_base, new AddComponentFragment(), "add component");
        fragmentTransaction.commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.greetings_maker_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.greetings_maker_share) {
            // The canvas is locked while the snapshot is taken and unlocked again on both the
            // success and failure paths.
            try {
                stickerView.setLocked(true);
                stickerView.destroyDrawingCache();
                // The cache is rebuilt so the shared image matches the current canvas.
                stickerView.buildDrawingCache();
                Bitmap drawingCache = stickerView.getDrawingCache();
                File file = new File(StoragePaths.getThumbnailsDir(this));
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name is the thumbnails directory string followed by "_", the time in
                // milliseconds and ".jpg", for example ..._12345.jpg.
                String str = StoragePaths.getThumbnailsDir(this) + "_" + System.currentTimeMillis() + ".jpg";
                try (FileOutputStream fileOutputStream = new FileOutputStream(str)) {
                    drawingCache.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                }
                Calendar.getInstance().setTimeInMillis(System.currentTimeMillis());
                stickerView.setLocked(false);
                // This code already runs on the UI thread, so runOnUiThread runs ShareRunnable at
                // once with the saved path.
                runOnUiThread(new ShareRunnable(this, str));
            } catch (Exception e2) {
                e2.printStackTrace();
                stickerView.setLocked(false);
                this.runOnUiThread(new ReadyMadeFailedSaveToastRunnable(this));
            } finally {
                // The cache is released whether the share succeeds or fails.
                stickerView.destroyDrawingCache();
            }
        } else if (item.getItemId() == R.id.greetings_maker_save) {
            // Saving goes through a RenameDialog, whose result SaveDesignListener2 receives with
            // this activity.
            new RenameDialog(new SaveDesignListener2(this)).show(this.getSupportFragmentManager(), "rename greetings");
        } else if (item.getItemId() == R.id.greetings_maker_stack) {
            // The stack dialog gets the current layers and calls back into setStickerLocked and
            // swapStickers with top-down row positions.
            new StackDialog(this, stickerView.layers(), this).show();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void showMessageDialog(String message) {
        new MessageDialog(this, message).show();
    }

    /**
     * The path becomes both the image and the sticker's recorded source.
     */
    @Override
    public final void addImageSticker(String path) {
        OverlayItem drawableSticker = new DrawableSticker((BitmapDrawable) Drawable.createFromPath(path), 2, path);
        drawableSticker.overlayType = "overlay_type_sticker";
        this.stickerView.addSticker(drawableSticker);
    }

    @Override
    public final void onAddFrame() {
        // The canvas is locked while frames are chosen; ReadyMadeActivity2ResetDismissListener
        // handles the dismissal.
        this.stickerView.setLocked(true);
        FrameSelectionDialog frameSelectionDialog = new FrameSelectionDialog(this, DEFAULT_VALUE);
        frameSelectionDialog.show();
        frameSelectionDialog.setOnDismissListener(new ReadyMadeActivity2ResetDismissListener(this));
    }

    @Override
    public final void onShadowColorPicked(int i) {
        // Final step of the shadow color picker opened by onShadowColorCleared.
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof TextSticker)) {
            ((TextSticker) this.stickerView.getCurrentSticker()).setShadowColor(i);
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        this.stickerView.invalidate();
    }

    @Override
    public final void onTextColorReset() {
        // Same fresh snapshot as the other pickers, but the picked color is applied as the text
        // color, again only when a text sticker is selected.
        this.stickerView.destroyDrawingCache();
        this.stickerView.buildDrawingCache();
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, new BitmapDrawable(this.stickerView.getDrawingCache()).getConstantState().newDrawable().mutate(), new ColorPickerDialog.ColorPickListener() {
            @Override
            public final void onColorPicked(int i) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(i);
                    stickerView.invalidate();
                }
            }
        });
        colorPickerDialog.show();
    }

    @Override
    public final void onAddGallery() {
        // ACTION_GET_CONTENT for any image type; the result comes back as request 512 in
        // onActivityResult.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        this.startActivityForResult(intent, 512);
        // AdTracker is told to ignore the next app start, since the picker takes the user out of
        // this screen and back.
        AdTracker.ignoreNextAppStart();
    }

    @Override
    public final void onAddSticker() {
        Toast.makeText(this, getString(R.string.loading), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onBoldToggled() {
        // XOR with true flips the flag, and fake bold is then set on the paint to match.
        if (this.stickerView.getCurrentSticker() != null && (this.stickerView.getCurrentSticker() instanceof TextSticker)) {
            TextSticker textSticker = (TextSticker) this.stickerView.getCurrentSticker();
            textSticker.bold = textSticker.bold ^ true;
            textSticker.textPaint.setFakeBoldText(textSticker.bold);
            ((TextSticker) this.stickerView.getCurrentSticker()).resizeText();
        }
        this.stickerView.invalidate();
    }

    /**
     * There is no type check, so the current sticker must be an OverlaySticker.
     */
    @Override
    public final void onColorChanged(int i) {
        ((OverlaySticker) this.stickerView.getCurrentSticker()).setColorFilter(i);
        this.stickerView.invalidate();
    }

    @Override
    public final void onColorReset() {
        this.stickerView.destroyDrawingCache();
        this.stickerView.buildDrawingCache();
        // The picked color goes through onColorChanged and becomes the overlay's color filter.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, new BitmapDrawable(this.stickerView.getDrawingCache()).getConstantState().newDrawable().mutate(), new ColorPickerDialog.ColorPickListener() {
            @Override
            public final void onColorPicked(int i) {
                GreetingsMakerReadyMadeActivity2.this.onColorChanged(i);
            }
        });
        colorPickerDialog.show();
    }

    @Override
    public final void onStickerSelected(String stickerUrl, String stickerName, String stickerCategory) {
        // Unlike onStickerChosen, the category comes from the caller, and the local path, not the
        // name, becomes the sticker's source.
        SimpleStickerModel simpleStickerModel = new SimpleStickerModel(stickerName, stickerUrl, stickerCategory);
        simpleStickerModel.insert(this);
        DrawableSticker sticker = new DrawableSticker(Drawable.createFromPath(simpleStickerModel.getLocalUri()), 2, simpleStickerModel.getLocalUri());
        sticker.overlayType = "overlay_type_sticker";
        stickerView.addSticker(sticker);
    }

    /** Opens the text format panel for a tapped text sticker. */
    public final void openFormatText(TextSticker sticker) {
        // The panel's arguments come from the sticker itself. The caller sets fragmentOpen first,
        // and the "format text" transaction goes on the back stack like the other panels.
        FormatTextFragment fragment = new FormatTextFragment();
        fragment.setArguments(sticker.formatArguments());
        getSupportFragmentManager().beginTransaction().replace(R.id.greetings_maker_base, fragment, "format text").addToBackStack(null).commit();
    }
}
