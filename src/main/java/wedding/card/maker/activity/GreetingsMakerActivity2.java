/*
 * Runs the greeting-card editor. A StickerFrame holds text, image and frame stickers. Most
 * callbacks from the add, format, color, category and stack dialogs or fragments change the
 * selected sticker, redraw the frame, then snapshot the layout into model.json through
 * buildTemplateJson and persist it with model.update. Selecting a sticker pops any open format
 * fragment and pushes the one for its class into greetings_maker_base, and formatPanelOpen tracks
 * whether such a fragment is on the back stack. onCreate needs a GreetingsModel extra named MODEL
 * or closes at once. Picker and crop results come back through onActivityResult, and share, save
 * and restacking come from the options menu.
 */
package wedding.card.maker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.NetworkCheck;
import androidx.appcompat.widget.TemplateLayoutTask;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.yalantis.ucrop.UCrop;
import com.yandex.mobile.ads.exo.drm.GalleryStickerTask;
import com.telriro.permissions.MultiplePermissionsRequester;

import ads.AdTracker;
import app.premium.PermissionRationale;
import app.premium.PermissionResult;
import callbacks.CategorySelectionListener;
import dialogs.BusyDialog;
import dialogs.ColorPickerDialog;
import dialogs.MessageDialog;
import dialogs.RenameDialog;
import dialogs.StackDialog;
import overlay.DrawableSticker;
import app.format.AddComponentFragment;
import app.format.FormatFrameFragment;
import app.format.FormatStickerFragment;
import app.format.FormatTextFragment;
import listeners.DialogDismissClickListener;
import listeners.GreetingsMaker2BusyDialogDismissListener;
import sg.GreetingsMaker2FailedSaveRunnable;
import listeners.GreetingsMaker2FrameDialogDismissListener;
import sg.GreetingsMaker2SetImageUriRunnable;
import listeners.GreetingsMaker2StickerDialogDismissListener;
import sg.GreetingsMaker2TextStickerClickListener;
import sg.GreetingsMaker2UnlockDismissListener;
import wd.PremiumUtils;
import app.adapter.StickerAdapter;
import app.adapter.StickerSelectionCallback;
import utils.DimensionUtils;

import wedding.card.maker.Models.FontModel;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.Models.ReOrderModel;
import wedding.card.maker.OldModels.SimpleStickerModel;
import wedding.card.maker.R;
import wedding.card.maker.dialog.FrameSelectionDialog;
import wedding.card.maker.dialog.StickerCategoryPickerDialog;
import wedding.card.maker.dialog.StickerSetDialog;
import wedding.card.maker.mysticker.ComponentInfo;
import wedding.card.maker.mysticker.ImageSticker;
import wedding.card.maker.mysticker.ImageSticker2;
import wedding.card.maker.mysticker.Sticker;
import wedding.card.maker.mysticker.StickerFrame;
import wedding.card.maker.mysticker.StickerMarker;
import wedding.card.maker.mysticker.StickerTemplate;
import wedding.card.maker.mysticker.TextSticker2;

import com.bumptech.glide.load.engine.GlideException;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class GreetingsMakerActivity2 extends AppCompatActivity implements AddComponentFragment.AddComponentCallback, FormatTextFragment.TextListener, CategorySelectionListener, StickerSelectionCallback, FormatStickerFragment.StickerListener, BusyDialog.BusyDialogListener, StickerAdapter.StickerChoiceListener, FormatFrameFragment.FrameListener, StackDialog.StackDialogListener {


    // Views
    public StickerFrame stickerFrame;
    /**
     * Holds the URI of the last cropped image from UCrop; onActivityResult sets it and loads it
     * into previewImageView.
     */
    public Uri outputUri;
    public ImageView previewImageView;
    public TextView watermarkView;
    /**
     * True while a text, sticker or frame format fragment is on the back stack. openTextFormat
     * refuses to open another while it is set, and onStickerTouched, onStickerChanged and
     * onBackPressed clear it as that fragment goes away.
     */
    public boolean formatPanelOpen = false;

    public boolean busy = false;
    public boolean overlaysLoaded = false;
    /**
     * Reassigned each time onScanQrCode opens a BusyDialog, so it refers only to the latest one.
     */
    public BusyDialog stickerDialog;
    /**
     * Request code tested first in onActivityResult; a RESULT_OK result with this code adds the
     * returned image as a sticker.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Loading dialog built and shown in onCreate while the template is first laid out.
     */
    public AlertDialog loadingDialog;

    // Models

    public GreetingsModel model;


    /**
     * Adds the image at the given path as an ImageSticker2 and stores the new layout.
     * ComponentInfo takes its arguments in the order buildTemplateJson uses: x, y, width, height,
     * type, flipped, alpha, rotation, the text fields, then uri and frame color. The sticker
     * therefore starts at the frame's top-left, sized by DimensionUtils.dpToPx(this, 200) on both
     * sides, type 0, unflipped, alpha 1 and unrotated, with the path as its URI.
     */
    @Override
    public final void addImageSticker(String path) {
        BitmapDrawable drawable = (BitmapDrawable) Drawable.createFromPath(path);
        DrawableSticker drawableSticker = new DrawableSticker(drawable, 2, path);
        drawableSticker.overlayType = "overlay_type_sticker";
        ComponentInfo da_ca_info = new ComponentInfo(0, 0, DimensionUtils.dpToPx(this, 200), DimensionUtils.dpToPx(this, 200), 0, false, 1, 0, "", Color.BLACK, "", false, false, false, false, false, false, 0, 0, path, 0);
        ImageSticker2 imageSticker2 = new ImageSticker2(this, da_ca_info);
        stickerFrame.addDrawableSticker(imageSticker2); //draws this sticker to the screen
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Without a connection it shows a toast and returns. Otherwise the frame is locked while
     * FrameSelectionDialog is open, and the dismissal goes to
     * GreetingsMaker2FrameDialogDismissListener.
     */
    @Override
    public final void onAddFrame() {
        if (!NetworkCheck.isConnected(this)) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        stickerFrame.setLocked(true);
        Dialog dialog = new FrameSelectionDialog(this, 0);
        dialog.show();
        dialog.setOnDismissListener(new GreetingsMaker2FrameDialogDismissListener(GreetingsMakerActivity2.this));
    }

    /**
     * Asks for new text in a non-cancelable dialog, so only its buttons close it. The dialog is
     * shown before findViewById because an AlertDialog built with setView(layoutId) inflates that
     * layout only when first shown. The null check skips wiring if any of the three views is
     * absent. GreetingsMaker2UnlockDismissListener gets the dismissal.
     */
    @Override
    public final void onAddText() {
        stickerFrame.setLocked(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_text_input);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setOnDismissListener(new GreetingsMaker2UnlockDismissListener(GreetingsMakerActivity2.this));
        TextInputEditText inputEditText = dialog.findViewById(R.id.dialog_edit_text);
        TextView okButton = dialog.findViewById(R.id.txt_dialog_add_txt_ok);
        TextView cancelButton = dialog.findViewById(R.id.txt_dialog_add_txt_cancel);
        if (okButton != null && cancelButton != null && inputEditText != null) {
            okButton.setOnClickListener(new GreetingsMaker2TextStickerClickListener(GreetingsMakerActivity2.this, inputEditText, dialog));
            cancelButton.setOnClickListener(new DialogDismissClickListener(dialog));
        }
    }

    /**
     * Opens a BusyDialog over the locked frame and hands its dismissal to
     * GreetingsMaker2BusyDialogDismissListener.
     */
    @Override
    public final void onScanQrCode() {
        stickerFrame.setLocked(true);
        stickerDialog = new BusyDialog(this);
        stickerDialog.show();
        // Clearing these two window flags lets the dialog take focus and show the soft keyboard
        // for its input fields. getWindow() is called after show().
        stickerDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        stickerDialog.setOnDismissListener(new GreetingsMaker2BusyDialogDismissListener(GreetingsMakerActivity2.this));
    }

    /**
     * The picker opens only when every permission in the requester passes the check. Otherwise
     * requester.f() is called and the method returns without launching anything.
     */
    @Override
    public final void onAddGallery() {
        MultiplePermissionsRequester requester = this.permissionsRequester;
        // request storage access first if any permission is missing
        for (String permission : requester.e) {
            if (!vd.f_2.a(requester.c, permission)) {
                requester.f();
                return;
            }
        }
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 512);
        AdTracker.ignoreNextAppStart();
    }


    /**
     * Created in the constructor, before onCreate, with the permission set for the running Android
     * version.
     */
    public final MultiplePermissionsRequester permissionsRequester;

    /**
     * Replaces the text only when the selection is a TextSticker2. The redraw and store still run
     * when nothing changed.
     */
    @Override
    public final void onTextEdited(String text) {
        if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
            ((TextSticker2) stickerFrame.getCurrentSticker()).setText(text);
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Removes the selected sticker from the frame's list and from its child views, then clears the
     * selection. Only then does it call the operation listener set in onCreate, whose
     * onStickerChanged rebuilds model.json and closes the format panel. Removing first keeps the
     * deleted sticker out of that snapshot.
     */
    @Override
    public final void onRemoveText() {
        stickerFrame.stickers.remove(stickerFrame.currentSticker);
        stickerFrame.removeView(stickerFrame.currentSticker);
        stickerFrame.currentSticker = null;
        stickerFrame.operationListener.onStickerChanged();
    }

    /**
     * Positions come from the stack dialog, which lists stickers top-first, so they are mirrored
     * into frame order. With 4 stickers, pos 0 maps to index 3, the topmost. The lock state is not
     * written to model.json here.
     */
    @Override
    public final void setStickerLocked(int pos, boolean isLocked) {
        int index = stickerFrame.getStickerCount() - 1 - pos;
        stickerFrame.stickers.get(index).setLocked(isLocked);
    }

    /**
     * Both positions are mirrored the same way. With 5 stickers, pos1 1 and pos2 3 become 3 and 1.
     * The sticker is then moved and the new order stored.
     */
    @Override
    public final void swapStickers(int pos1, int pos2) {
        int p1 = stickerFrame.getStickerCount() - 1 - pos1;
        int p2 = stickerFrame.getStickerCount() - 1 - pos2;
        stickerFrame.moveSticker(p1,p2);
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Sets the selected text sticker's color. The layout is stored even when no text sticker is
     * selected.
     */
    @Override
    public final void onTextColorPicked(int color) {
        if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
            ((TextSticker2) stickerFrame.getCurrentSticker()).setTextColor(color);
            stickerFrame.invalidate();
        }
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Stores the font by its fontName on the selected TextSticker2.
     */
    @Override
    public final void onFontSelected(FontModel f) {
        if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
            ((TextSticker2) stickerFrame.getCurrentSticker()).setFont(f.fontName);
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Flips the sticker's current bold flag instead of taking a value, so two calls restore the
     * original. The italic, underline, strike and stroke handlers below follow the same flip,
     * redraw and store pattern.
     */
    @Override
    public final void onBoldToggled() {
        if (stickerFrame.getCurrentSticker() != null) {
            if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
                ((TextSticker2) stickerFrame.getCurrentSticker()).setBold(!((TextSticker2) stickerFrame.getCurrentSticker()).bold);
            }
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    @Override
    public final void onItalicToggled() {
        if (stickerFrame.getCurrentSticker() != null) {
            if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
                ((TextSticker2) stickerFrame.getCurrentSticker()).setItalic(!((TextSticker2) stickerFrame.getCurrentSticker()).italic);
            }
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    @Override
    public final void onUnderlineToggled() {
        if (stickerFrame.getCurrentSticker() != null) {
            if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
                ((TextSticker2) stickerFrame.getCurrentSticker()).setUnderline(!((TextSticker2) stickerFrame.getCurrentSticker()).underline);
            }
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    @Override
    public final void onStrikeToggled() {
        if (stickerFrame.getCurrentSticker() != null) {
            if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
                ((TextSticker2) stickerFrame.getCurrentSticker()).setStrikeThrough(!((TextSticker2) stickerFrame.getCurrentSticker()).strikeThrough);
            }
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    @Override
    public final void onStrokeToggled() {
        if (stickerFrame.getCurrentSticker() != null) {
            if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
                ((TextSticker2) stickerFrame.getCurrentSticker()).setStroked(!((TextSticker2) stickerFrame.getCurrentSticker()).stroked);
            }
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Applies only to ImageSticker, the class onStickerChosen adds. onOpacityChanged2 handles
     * ImageSticker2. Any other selection is ignored, but the layout is still stored.
     */
    @Override
    public final void onOpacityChanged(float alpha) {
        if (stickerFrame.getCurrentSticker() != null) {

            if (stickerFrame.getCurrentSticker() instanceof ImageSticker) {
                ((ImageSticker) stickerFrame.getCurrentSticker()).setAlpha(alpha);
                stickerFrame.invalidate();
            }
        }
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * The alpha is set through the View setAlpha of the selection, so no cast is needed.
     */
    @Override
    public final void onOpacityChanged2(float alpha) {
        if (stickerFrame.getCurrentSticker() != null) {
            if (stickerFrame.getCurrentSticker() instanceof ImageSticker2) {
                stickerFrame.getCurrentSticker().setAlpha(alpha);
                stickerFrame.invalidate();
            }
        }
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Shadow settings map onto the TextSticker2 neon fields, which buildTemplateJson saves as
     * neon, neonColor and neonRadius.
     */
    @Override
    public final void onShadowToggled(boolean isShadow) {
        if (stickerFrame.getCurrentSticker() != null) {
            if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
                ((TextSticker2) stickerFrame.getCurrentSticker()).setNeon(isShadow);
            }
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Takes a fresh snapshot for the color picker. Destroying the old drawing cache first makes
     * buildDrawingCache render the frame as it is now. The bitmap is wrapped, then copied through
     * its constant state and mutated, so the picker gets a drawable whose state is separate from
     * that wrapper. The chosen color goes through onShadowColorPicked.
     */
    @Override
    public final void onShadowColorCleared() {
        stickerFrame.destroyDrawingCache();
        stickerFrame.setDrawingCacheEnabled(true);
        stickerFrame.buildDrawingCache();
        Drawable drawable = new BitmapDrawable(stickerFrame.getDrawingCache()).getConstantState().newDrawable().mutate();
        new ColorPickerDialog(this, drawable, new ColorPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                onShadowColorPicked(color);
                // onShadowColorPicked has already stored the layout, so it is stored a second time
                // here.
                model.json = buildTemplateJson();
                model.update(GreetingsMakerActivity2.this);
            }
        }).show();
    }

    /**
     * Sets the neon color of the selected text sticker, then redraws and stores.
     */
    @Override
    public final void onShadowColorPicked(int color) {
        if (stickerFrame.getCurrentSticker() != null) {
            if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
                ((TextSticker2) stickerFrame.getCurrentSticker()).setNeonColor(color);
            }
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Sets the neon radius of the selected text sticker, then redraws and stores.
     */
    @Override
    public final void onShadowRadiusChanged(int radius) {
        if (stickerFrame.getCurrentSticker() != null) {
            if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
                ((TextSticker2) stickerFrame.getCurrentSticker()).setNeonRadius(radius);
            }
        }
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    @Override
    public final void onAddSticker() {
        // Same network guard and frame lock as onAddFrame, with StickerCategoryPickerDialog and a
        // sticker-dialog dismiss listener.
        if (!NetworkCheck.isConnected(this)) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        stickerFrame.setLocked(true);
        Dialog dialog = new StickerCategoryPickerDialog(this, 0);
        dialog.show();
        dialog.setOnDismissListener(new GreetingsMaker2StickerDialogDismissListener(GreetingsMakerActivity2.this));

    }

    /** A sticker category was picked: its stickers are offered. */
    @Override
    public final void onCategorySelected(String category) {
        // Keeps the frame locked while StickerSetDialog is open. The same dismiss listener type as
        // onAddSticker gets its dismissal.
        stickerFrame.setLocked(true);
        StickerSetDialog.open(this, category, new GreetingsMaker2StickerDialogDismissListener(this));
    }

    @Override
    public final void onStickerSelected(String uri, String name, String type) {
        // Records the chosen sticker with SimpleStickerModel and inserts it. The new ImageSticker2
        // is then built from the model's local URI, not the given one.
        SimpleStickerModel model = new SimpleStickerModel(name, uri, type);
        model.insert(this);
        ComponentInfo da_ca_info = new ComponentInfo(0, 0, DimensionUtils.dpToPx(this, 200), DimensionUtils.dpToPx(this, 200), 0,false, 1, 0, "", Color.BLACK, "", false, false, false, false, false, false, 0, 0, model.getLocalUri(), 0);
        ImageSticker2 imageSticker2 = new ImageSticker2(this, da_ca_info);
        stickerFrame.addDrawableSticker(imageSticker2);
        // The local variable named model hides the field, so the activity's model is reached
        // through this.
        this.model.json = buildTemplateJson();
        this.model.update(this);
    }

    /**
     * Does nothing once the activity is finishing. Otherwise the item is saved with type "frames"
     * and shown as an ImageSticker of type 2 through addImageSticker. The other add paths use
     * ImageSticker2 and addDrawableSticker.
     */
    @Override
    public final void onStickerChosen(String data, String name) {
        if (isFinishing()) {
            return;
        }
        SimpleStickerModel stickerModel = new SimpleStickerModel(name, data, "frames");
        stickerModel.insert(this);
        ComponentInfo da_ca_info = new ComponentInfo(0, 0, DimensionUtils.dpToPx(this, 200), DimensionUtils.dpToPx(this, 200), 2,false, 1, 0, "", Color.BLACK, "", false, false, false, false, false, false, 0, 0, stickerModel.getLocalUri(), 0);
        ImageSticker imageSticker = new ImageSticker(this, da_ca_info);
        stickerFrame.addImageSticker(imageSticker);
        model.json = buildTemplateJson();
        model.update(this);
    }

    /**
     * Returns early when nothing is selected. Otherwise it sets the frame color on the selection
     * cast to ImageSticker, then redraws and stores.
     */
    @Override
    public final void onColorChanged(int color) {
        if (stickerFrame.getCurrentSticker() == null) {
            return;
        }
        ((ImageSticker) stickerFrame.getCurrentSticker()).setFrameColor(color);
        stickerFrame.invalidate();
        model.json = buildTemplateJson();
        model.update(this);
    }

    @Override
    public final void onColorReset() {
        // Same fresh-snapshot steps as onShadowColorCleared. Here the picked color goes to
        // onColorChanged, which stores the layout itself.
        stickerFrame.destroyDrawingCache();
        stickerFrame.setDrawingCacheEnabled(true);
        stickerFrame.buildDrawingCache();
        Drawable drawable = new BitmapDrawable(stickerFrame.getDrawingCache()).getConstantState().newDrawable().mutate();
        new ColorPickerDialog(this, drawable, new ColorPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                onColorChanged(color);
            }
        }).show();
    }

    @Override
    public final void onTextColorReset() {
        // Same snapshot steps. The callback sets the text color inline and stores the layout even
        // when the selection is not text.
        stickerFrame.destroyDrawingCache();
        stickerFrame.setDrawingCacheEnabled(true);
        stickerFrame.buildDrawingCache();
        Drawable drawable = new BitmapDrawable(stickerFrame.getDrawingCache()).getConstantState().newDrawable().mutate();
        new ColorPickerDialog(this, drawable, new ColorPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                if (stickerFrame.getCurrentSticker() instanceof TextSticker2) {
                    ((TextSticker2) stickerFrame.getCurrentSticker()).setTextColor(color);
                    stickerFrame.invalidate();
                }
                model.json = buildTemplateJson();
                model.update(GreetingsMakerActivity2.this);
            }
        }).show();
    }

    @Override
    public final void showMessageDialog(String message) {
        MessageDialog messageDialog = new MessageDialog(this, message);
        messageDialog.show();
    }

    /**
     * Turns the stickers, in list order, into ComponentInfo entries wrapped in a StickerTemplate
     * with model.location. Position and size are saved as percentages of the frame's size. A
     * sticker at x 150 in a 600 px wide frame saves per_x 25. TextSticker2 adds its text and style
     * fields, ImageSticker adds frame color and URI, and any other sticker is cast to
     * ImageSticker2 for its URI. Any exception prints a trace and returns null, which callers then
     * assign to model.json.
     */
    public final String buildTemplateJson() {
        try {
            ArrayList<ComponentInfo> list = new ArrayList<>();
            for (int i = 0; i < stickerFrame.getStickerCount(); i++) {
                Sticker sticker = (Sticker) stickerFrame.getStickers().get(i);
                // This is float division, so a frame of width or height 0 gives infinite or NaN
                // percentages instead of throwing.
                float per_x = sticker.getX() / (float) stickerFrame.getWidth() * 100;
                float per_y = sticker.getY() / (float) stickerFrame.getHeight() * 100;
                float per_width = sticker.getWidth() / (float) stickerFrame.getWidth() * 100;
                float per_height = sticker.getHeight() / (float) stickerFrame.getHeight() * 100;
                float rotation = sticker.getRotation();
                int type = sticker.getType();
                boolean flipped = sticker.flipped;
                float alpha = sticker.getAlpha();
                // Defaults kept by stickers that lack these properties: false flags, 0 for colors
                // and radius, and empty strings.
                boolean italic = false;
                boolean bold = false;
                boolean underline = false;
                boolean strike = false;
                boolean neon = false;
                boolean stroke = false;
                int neonColor = 0;
                int neonRadius = 0;
                String text = "";
                String uri = "";
                int textColor = 0;
                String font = "";
                int frameColor = 0;
                if (sticker instanceof TextSticker2) {
                    text = ((TextSticker2) sticker).getText();
                    textColor = ((TextSticker2) sticker).getTextColor();
                    font = ((TextSticker2) sticker).getFont();
                    bold = ((TextSticker2) sticker).bold;
                    italic = ((TextSticker2) sticker).italic;
                    underline = ((TextSticker2) sticker).underline;
                    strike = ((TextSticker2) sticker).strikeThrough;
                    neon = ((TextSticker2) sticker).neon;
                    stroke = ((TextSticker2) sticker).stroked;
                    neonColor = ((TextSticker2) sticker).getNeonColor();
                    neonRadius = ((TextSticker2) sticker).getNeonRadius();
                } else if (sticker instanceof ImageSticker) {
                    frameColor = ((ImageSticker) sticker).getFrameColor();
                    uri = ((ImageSticker) sticker).getSticker_uri();
                } else {
                    uri = ((ImageSticker2) sticker).getSticker_uri();
                }

                ComponentInfo da_ca_info = new ComponentInfo(per_x, per_y, per_width, per_height, type, flipped, alpha, rotation,
                        text, textColor, font, bold, italic, underline, strike, neon, stroke, neonColor, neonRadius, uri, frameColor);

                list.add(da_ca_info);

            }
            StickerTemplate template = new StickerTemplate(model.location, list);
            return template.toJson();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Dispatches on request code, then result code. The UCrop.RESULT_ERROR branch is reached for
     * any request code whose earlier branch did not match.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DEFAULT_CODE && resultCode == RESULT_OK) {

            // A RESULT_OK with no Intent adds nothing.
            if (data == null) {
                return;
            }

            if (data.getData() != null) {
                Uri outputUri = data.getData();

                // Try-with-resources closes the stream. A URI that cannot be opened throws an
                // IOException, which is printed, and no sticker is added. The decoded bitmap is
                // not kept.
                try (java.io.InputStream in = getContentResolver().openInputStream(outputUri)) {
                    BitmapFactory.decodeStream(in);
                    ComponentInfo da_ca_info = new ComponentInfo(0, 0, DimensionUtils.dpToPx(this, 200), DimensionUtils.dpToPx(this, 200), 0,false, 1, 0, "", Color.BLACK, "", false, false, false, false, false, false, 0, 0, outputUri.toString(), 0);
                    ImageSticker2 bg = new ImageSticker2(this, da_ca_info);
                    stickerFrame.addDrawableSticker(bg);


                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }

            }

        } else if (requestCode == 512 && resultCode == RESULT_OK) {

            if (data != null) {

                Uri uri = data.getData();

                // A non-cancelable loading dialog stays up while GalleryStickerTask runs on its
                // own thread with the picked URI, that dialog and the argument 1.
                AlertDialog.Builder builder = new AlertDialog.Builder(GreetingsMakerActivity2.this);
                builder.setView(R.layout.layout_loading_dialog);
                builder.setCancelable(false);
                Dialog dialog = builder.create();
                dialog.show();

                Thread thread = new Thread(new GalleryStickerTask(this, uri, dialog, 1));
                thread.start();

            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

            if (data != null) {

                // The cropped file's URI is read from UCrop.EXTRA_OUTPUT_URI. A missing one ends
                // handling.
                Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

                if (resultUri == null)
                    return;

                outputUri = resultUri;
                // Both listener methods return false, so Glide still does its default handling.
                // Only a failed load adds the failed_to_save toast.
                com.bumptech.glide.Glide.with(this).load(outputUri).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException glide_exception, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        Toast.makeText(GreetingsMakerActivity2.this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }).into(previewImageView);
                // Glide loads asynchronously, so the layout is stored right away, before the
                // preview appears.
                model.json = buildTemplateJson();
                model.update(this);


            }
        } else if (resultCode == UCrop.RESULT_ERROR) {

            // Prints the crop error when one is attached, then always shows the failed_to_save
            // toast.
            final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            if (cropError != null)
                cropError.printStackTrace();

            Toast.makeText(this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Opens the text format panel for a TextSticker2. Every style of the sticker goes into the
     * fragment's arguments. The fragment replaces the content of greetings_maker_base and is added
     * to the back stack, so back or popBackStack restores the fragment below. The cast throws for
     * other sticker classes. onStickerTouched, the only caller here, passes only TextSticker2.
     */
    public final void openTextFormat(Sticker sticker) {

        // Returns without doing anything while a panel is already marked open.
        if (formatPanelOpen) return;
        formatPanelOpen = true;
        // Get default Text
        String def_text = ((TextSticker2) sticker).getText();

        // Get Style Properties
        boolean isBold = ((TextSticker2) sticker).bold;
        boolean isUnderline = ((TextSticker2) sticker).underline;
        boolean isItalic = ((TextSticker2) sticker).italic;
        boolean isStrikeThrough = ((TextSticker2) sticker).strikeThrough;

        boolean isTextShadow = ((TextSticker2) sticker).neon;
        int shadowColor = ((TextSticker2) sticker).getNeonColor();
        int shadowRadius = ((TextSticker2) sticker).getNeonRadius();

        boolean isStroke = ((TextSticker2) sticker).stroked;

        String font = ((TextSticker2) sticker).getFont();



        FormatTextFragment f = new FormatTextFragment();

        Bundle b = new Bundle();
        b.putString("default", def_text);
        b.putBoolean("isbold", isBold);
        b.putBoolean("isitalic", isItalic);
        b.putBoolean("isUnderline", isUnderline);
        b.putBoolean("isStrikeThrough", isStrikeThrough);
        b.putBoolean("isTextShadow", isTextShadow);
        b.putInt("shadowradius", shadowRadius);
        b.putInt("shadowcolor", shadowColor);
        b.putBoolean("isstroke", isStroke);
        b.putString("font", font);
        f.setArguments(b);

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.greetings_maker_base, f, "format text");
        ft.addToBackStack(null);
        ft.commit();

    }

    /**
     * AdTracker is told first. The default handling then pops a format fragment if one is stacked,
     * and the flag always ends up false.
     */
    @Override
    public final void onBackPressed() {
        AdTracker.onBackPressed(this);
        super.onBackPressed();
        if (formatPanelOpen)
            formatPanelOpen = false;
    }

    /**
     * Sets up views, the sticker listener, the model, the first layout and the base panel, in that
     * order. A missing model stops it before any loading starts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greetings_maker2);
        getSupportActionBar().setTitle(getString(R.string.editing));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The database is opened, and created if it does not exist yet.
        openOrCreateDatabase("InvitationMakerDB", MODE_PRIVATE, null).close();

        stickerFrame = findViewById(R.id.greetings_frame);
        previewImageView = findViewById(R.id.greetings_image_view);
        watermarkView = findViewById(R.id.txt_watermark);
        // Tapping the watermark opens the premium offer with the tag remove_watermark_2.
        watermarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdTracker.showPremiumOffer(GreetingsMakerActivity2.this, "remove_watermark_2");
            }
        });
        stickerFrame.setDrawingCacheEnabled(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.layout_loading_dialog);
        builder.setCancelable(false);

        builder.create();

        // Selection and change events from the frame arrive here through StickerListener's
        // onStickerSelected and onStickerDeleted.
        stickerFrame.setOnStickerOperationListener(new StickerListener() {
            @Override
            public void onStickerTouched() {
                Sticker sticker = stickerFrame.getCurrentSticker();

                // Any open panel is popped first, so at most one format fragment is stacked on the
                // base panel.
                if (formatPanelOpen) {
                    formatPanelOpen = false;
                    getSupportFragmentManager().popBackStack();
                }

                if (sticker instanceof TextSticker2)
                {
                    // Cleared again so openTextFormat's guard does not return early.
                    formatPanelOpen = false;
                    openTextFormat(stickerFrame.getCurrentSticker());

                }
                else if (sticker instanceof ImageSticker2)
                {
                    // Cleared just before the check below, so the ImageSticker2 panel always
                    // opens, seeded with the sticker view's current alpha.
                    formatPanelOpen = false;
                    View stickerView = stickerFrame.getCurrentSticker();
                    if (!formatPanelOpen){
                        formatPanelOpen = true;
                        FragmentManager fm = getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                        float alpha = stickerView.getAlpha();

                        Fragment f = new FormatStickerFragment();
                        Bundle b = new Bundle();
                        f.setArguments(b);
                        b.putFloat("opacity", alpha);
                        f.setArguments(b);
                        ft.replace(R.id.greetings_maker_base, f, "format sticker");
                        ft.addToBackStack(null);
                        ft.commit();

                    }
                }
                else if (sticker instanceof ImageSticker) {
                    // An ImageSticker opens FormatFrameFragment, pushed under the same "format
                    // sticker" tag.
                    formatPanelOpen = true;
                    FragmentManager fm = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                    float alpha = sticker.getAlpha();
                    FormatFrameFragment f = new FormatFrameFragment();
                    Bundle b = new Bundle();
                    b.putFloat("opacity", alpha);
                    f.setArguments(b);
                    ft.replace(R.id.greetings_maker_base, f, "format sticker");
                    ft.addToBackStack(null);
                    ft.commit();

                }
                // bring the selected sticker to the top
                if (stickerFrame.currentSticker != null) {
                    // Moving the selection to the last index also changes the stacking order saved
                    // in the next snapshot.
                    ArrayList<Sticker> arrayList = stickerFrame.stickers;
                    stickerFrame.moveSticker(arrayList.indexOf(stickerFrame.currentSticker), arrayList.size() - 1);
                }
            }


            @Override
            public void onStickerChanged() {
                // Every change or deletion rebuilds and stores the layout, then closes any open
                // format panel.
                model.json = buildTemplateJson();
                model.update(GreetingsMakerActivity2.this);
                if (formatPanelOpen) {
                    formatPanelOpen = false;
                    getSupportFragmentManager().popBackStack();
                }
            }

        });

        // The MODEL extra is required. Without it the screen shows an error toast, finishes and
        // returns before model.reload.
        if (getIntent() != null && getIntent().getSerializableExtra("MODEL") != null) {

            model = (GreetingsModel) getIntent().getSerializableExtra("MODEL");

        } else {

            Toast.makeText(this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show();

            finish();
            return;

        }

        // model.reload(this) runs before the loading dialog and layout work start.
        model.reload(this);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(GreetingsMakerActivity2.this);
        builder2.setView(R.layout.layout_loading_dialog);
        builder2.setCancelable(false);
        loadingDialog = builder2.create();
        loadingDialog.show();
        // The thread only posts work. GreetingsMaker2SetImageUriRunnable goes to the UI thread at
        // once, and TemplateLayoutTask with argument 3 runs on the main looper one second later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new GreetingsMaker2SetImageUriRunnable(GreetingsMakerActivity2.this));
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new TemplateLayoutTask(GreetingsMakerActivity2.this, 3), 1000);
            }
        }).start();
        // The base AddComponentFragment is not put on the back stack, so popBackStack calls remove
        // only the format fragments pushed above it.
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.greetings_maker_base, new AddComponentFragment(), "add component");
        ft.commit();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.greetings_maker_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Handles up navigation, share, save and restacking. It always returns the superclass result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();

        } else if (item.getItemId() == R.id.greetings_maker_share) {

            try {

                // Sharing locks the frame, shows a non-cancelable loading dialog and runs
                // ShareSaveTask on a new thread. An exception while starting it runs
                // GreetingsMaker2FailedSaveRunnable on the UI thread.
                stickerFrame.setLocked(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(GreetingsMakerActivity2.this);
                builder.setView(R.layout.layout_loading_dialog);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();

                Thread thread = new Thread(new ShareSaveTask(this, dialog));
                thread.start();


            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new GreetingsMaker2FailedSaveRunnable(this));
            }

        } else if (item.getItemId() == R.id.greetings_maker_save) {

            // Saving first asks for a name through RenameDialog, with SaveListener2 as its
            // listener.
            SaveListener2 listener2 = new SaveListener2(GreetingsMakerActivity2.this);
            RenameDialog dialog = new RenameDialog(listener2);
            dialog.show(getSupportFragmentManager(), "rename greetings");

        } else if (item.getItemId() == R.id.greetings_maker_stack) {

            ArrayList<ReOrderModel> images = new ArrayList<>();

            // The list is built from the top sticker down, which is why setStickerLocked and
            // swapStickers mirror the positions they get back.
            for (int i = stickerFrame.getStickers().size() - 1; i >= 0; i--) {

                Sticker sticker = (Sticker) stickerFrame.getStickers().get(i);
                ReOrderModel im = new ReOrderModel();
                im.bmp = sticker.getDrawable();
                im.isLocked = sticker.locked;
                images.add(im);

            }
            StackDialog stack = new StackDialog(this, images, this);
            stack.show();

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Visibility is checked again on every resume, so a change in premium status shows up after
     * returning from another screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (PremiumUtils.isPremium()) watermarkView.setVisibility(View.GONE);
        else watermarkView.setVisibility(View.VISIBLE);
    }

    /**
     * The frame's sticker-operation listener: the frame reaches the activity through it, and tells it
     * of a selection (onStickerTouched) and of a change or deletion (onStickerChanged).
     */
    public abstract class StickerListener implements StickerMarker {
        /**
         * The enclosing activity this listener belongs to.
         */
        public final GreetingsMakerActivity2 activity = GreetingsMakerActivity2.this;

        /**
         * Turns the StickerMarker selection event into onStickerTouched.
         */
        public final void onStickerSelected() {
            onStickerTouched();
        }

        /**
         * A deletion is handled like any other change, through onStickerChanged.
         */
        public final void onStickerDeleted() {
            onStickerChanged();
        }
    }

    /**
     * The permission set depends on the SDK level. API 33 and up asks for READ_MEDIA_IMAGES, 30 to
     * 32 for READ_EXTERNAL_STORAGE only, and older versions for both WRITE_EXTERNAL_STORAGE and
     * READ_EXTERNAL_STORAGE. On API 31, for example, the array has one entry.
     */
    public GreetingsMakerActivity2() {
        formatPanelOpen = false;
        busy = false;
        permissionsRequester = new MultiplePermissionsRequester(this, Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : Build.VERSION.SDK_INT >= 30 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        this.permissionsRequester.f = new vd.b_2(new PermissionRationale(23));
        this.permissionsRequester.g = new vd.a_2(new PermissionResult(18));
    }



}
