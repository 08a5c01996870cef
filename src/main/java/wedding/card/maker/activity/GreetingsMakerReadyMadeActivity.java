/*
 * Hosts the editor for a ready-made greeting card, whose design arrives as the serialized "MODEL"
 * extra. onCreate reads the design JSON off the UI thread, sets the background image and hands the
 * parsed object to ReadyMadeOverlayLoader. After that, the add-component fragment, pickers and
 * dialogs add stickers to the shared StickerView. Tapping a sticker replaces the base container
 * with a format fragment, tracked by isFormatPanelOpen. Every format callback then edits whichever
 * sticker the view reports as current, and the share action writes the view's drawing cache to a
 * JPEG.
 */
package wedding.card.maker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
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
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.DeleteIconEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.ParcelHelper;

import org.json.JSONObject;

import app.adapter.StickerAdapter;
import app.adapter.StickerSelectionCallback;
import app.assets.FontRegistry;
import app.assets.StoragePaths;
import app.format.AddComponentFragment;
import app.format.FormatFrameFragment;
import app.format.FormatStickerFragment;
import app.format.FormatTextFragment;

import ads.AdTracker;

import handlers.DialogDismissClickListener;
import handlers.ReadyMadeBusyDialogDismissListener;
import handlers.ReadyMadeFailedSaveToastRunnable;
import handlers.ReadyMadeFrameDialogDismissListener;
import com.bumptech.glide.load.engine.GlideException;
import handlers.ReadyMadeTextDialogDismissListener;
import sg.ReadyMadeTextStickerClickListener;
import sg.ShareRunnable;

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
import wedding.card.maker.sticker.ScaleIconEvent;
import wedding.card.maker.sticker.StickerView;
import wedding.card.maker.sticker.TextSticker;

import overlay.DrawableSticker;
import overlay.OverlayItem;
import overlay.OverlaySticker;
import overlay.StickerActionListener;

/**
 * Acts as the listener for every fragment and dialog it opens, so each callback here works on
 * stickerView's current sticker rather than on an argument passed in.
 */
public class GreetingsMakerReadyMadeActivity extends AppCompatActivity implements AddComponentFragment.AddComponentCallback, FormatTextFragment.TextListener, StickerSelectionCallback, FormatStickerFragment.StickerListener, BusyDialog.BusyDialogListener, StickerAdapter.StickerChoiceListener, FormatFrameFragment.FrameListener, StackDialog.StackDialogListener {

    /**
     * Passed as the int argument of the close icon; the other icons pass literal numbers in the
     * same position.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Request code used by onAddGallery and matched in onActivityResult to import a picked image
     * as a sticker.
     */
    private static final int ADD_STICKER_REQUEST_CODE = 512;
    /**
     * True while a format fragment sits on the back stack over the add-component fragment. Sticker
     * clicks check it so that a new panel replaces the old one instead of stacking on it.
     */
    public boolean isFormatPanelOpen = false;
    public StickerView stickerView;
    public ImageView imageView;
    public boolean isLoaded = false;
    public ReadyMadeModel readyMadeModel;
    public AlertDialog loadingDialog;
    /**
     * URI of the card's background image, first taken from the design JSON and replaced by the
     * output of a UCrop result.
     */
    public Uri outputUri;
    public BusyDialog busyDialog;

    //back pressed
    @Override
    public void onBackPressed() {
        // AdTracker is notified before the default handling, which pops a format fragment off the
        // back stack or finishes the activity when the stack is empty.
        AdTracker.onBackPressed(this);

        super.onBackPressed();
        // The flag is cleared after the pop so that later sticker clicks open a fresh panel.
        if (isFormatPanelOpen) {
            isFormatPanelOpen = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greetings_maker);
        getSupportActionBar().setTitle(getString(R.string.editing));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Opening and immediately closing the private database makes sure the InvitationMakerDB
        // file exists before other code, such as SimpleStickerModel.insert, uses it.
        openOrCreateDatabase("InvitationMakerDB", MODE_PRIVATE, null).close();

        stickerView = findViewById(R.id.greetings_frame);
        // The drawing cache is read later by the share action and by the color picker dialogs,
        // which take a snapshot of the whole canvas.
        stickerView.setDrawingCacheEnabled(true);


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(R.layout.layout_loading_dialog);
        dialogBuilder.setCancelable(false);
        dialogBuilder.create();


        // Builds the four control icons drawn around the selected sticker; each one pairs a
        // drawable with an iconEvent handler that StickerView calls on touch.
        Drawable close = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        DrawableSticker closeIcon = new DrawableSticker(close, DEFAULT_VALUE);
        // DeleteIconEvent is the close icon's touch handler.
        closeIcon.iconEvent = new DeleteIconEvent();

        Drawable scale = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        DrawableSticker scaleIcon = new DrawableSticker(scale, 3);
        scaleIcon.iconEvent = new ScaleIconEvent();

        Drawable copy = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_baseline_content_copy_24);
        DrawableSticker copyIcon = new DrawableSticker(copy, 2);
        // The copy icon acts only on the up event, so a single tap makes exactly one duplicate and
        // the down and move events do nothing.
        copyIcon.iconEvent = new StickerActionListener() {
            @Override
            public void onActionDown(StickerView stickerView, MotionEvent event) {

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent event) {

            }

            @Override
            public void onActionUp(StickerView stickerView, MotionEvent event) {
                // Nothing is copied when no sticker is selected or when the selected one is
                // locked.
                if (GreetingsMakerReadyMadeActivity.this.stickerView.getCurrentSticker() == null || GreetingsMakerReadyMadeActivity.this.stickerView.getCurrentSticker().locked) {
                    return;
                }
                if (GreetingsMakerReadyMadeActivity.this.stickerView.getCurrentSticker() instanceof TextSticker) {
                    TextSticker text = (TextSticker) GreetingsMakerReadyMadeActivity.this.stickerView.getCurrentSticker();
                    // A text duplicate is rebuilt field by field from the source sticker. The font
                    // is looked up again by its stored name through FontRegistry, because the
                    // sticker keeps only the name.
                    TextSticker duplicate = new TextSticker(GreetingsMakerReadyMadeActivity.this, text.overlayId, text.text);
                    Typeface load = androidx.core.content.res.ResourcesCompat.getFont(GreetingsMakerReadyMadeActivity.this, FontRegistry.findFontId(text.fontName));
                    duplicate.setTypeface(load, text.fontName);
                    duplicate.setBold(text.bold);
                    duplicate.setItalic(text.italic);
                    duplicate.setUnderline(text.underline);
                    duplicate.setStrikeThrough(text.strikeThrough);
                    duplicate.textAlignment = text.textAlignment;
                    duplicate.setShadow(text.shadow);
                    duplicate.setShadowRadius(text.shadowRadius);
                    duplicate.setShadowColor(text.shadowColor);
                    duplicate.setTextColor(text.textColor);
                    GreetingsMakerReadyMadeActivity.this.stickerView.addSticker(duplicate);
                    // resizeText runs after addSticker, so the copy is measured with all copied
                    // styles already applied.
                    duplicate.resizeText();
                } else if (GreetingsMakerReadyMadeActivity.this.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    DrawableSticker sticker2 = (DrawableSticker) GreetingsMakerReadyMadeActivity.this.stickerView.getCurrentSticker();
                    // newDrawable().mutate() gives the copy its own drawable state. Later opacity
                    // or color-filter changes on either sticker then do not carry over to the
                    // other.
                    DrawableSticker duplicate2 = new DrawableSticker(sticker2.drawable.getConstantState().newDrawable().mutate(), 3, sticker2.source);
                    duplicate2.opacity = sticker2.opacity;
                    duplicate2.overlayType = sticker2.overlayType.toString();
                    duplicate2.colorFilter = sticker2.colorFilter;
                    GreetingsMakerReadyMadeActivity.this.stickerView.addSticker(duplicate2);
                } else {
                    // Sticker types other than text and drawable are not copied, and the view is
                    // not redrawn.
                    return;
                }
                GreetingsMakerReadyMadeActivity.this.stickerView.invalidate();
            }
        };

        Drawable flip = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        DrawableSticker flipIcon = new DrawableSticker(flip, 1);
        // The flip icon's touch handler is a ParcelHelper instance.
        flipIcon.iconEvent = new ParcelHelper();

        List<DrawableSticker> icons = new ArrayList<>(4);
        icons.add(closeIcon);
        icons.add(scaleIcon);
        icons.add(flipIcon);
        icons.add(copyIcon);

        // The order of the list is the order in which the icons are handed to StickerView.
        stickerView.setIcons(icons);
        stickerView.stickerViewListener = new StickerView.StickerViewListener() {
            @Override
            public void onStickerAdded() {

            }

            @Override
            public void onStickerClicked(OverlayItem sticker) {
                // Popping the open panel first means the fragment opened below replaces it rather
                // than sitting on top of it in the back stack.
                if (isFormatPanelOpen) {
                    getSupportFragmentManager().popBackStack();
                }
                if (sticker instanceof TextSticker) {
                    isFormatPanelOpen = false;
                    stickerView.getCurrentSticker();
                    if (!isFormatPanelOpen) {
                        isFormatPanelOpen = true;
                        openFormatText((TextSticker) sticker);
                    }

                } else if (sticker instanceof OverlaySticker) {
                    isFormatPanelOpen = false;
                    // overlayType decides which panel opens. "overlay_type_frame" opens
                    // FormatFrameFragment and "overlay_type_sticker" opens FormatStickerFragment.
                    if (sticker.overlayType != null) {
                        if (sticker.overlayType.equals("overlay_type_frame")) {
                            stickerView.getCurrentSticker();
                            if (!isFormatPanelOpen) {
                                isFormatPanelOpen = true;
                                Fragment fragment = new FormatFrameFragment();
                                Bundle bundle = new Bundle();
                                fragment.setArguments(bundle);

                                // Opacity is stored as 0–255 and sent to the fragment as 0–1; 255
                                // becomes 1.0 and 51 becomes 0.2. onOpacityChanged2 scales the
                                // value back.
                                bundle.putFloat("opacity", ((OverlaySticker) stickerView.getCurrentSticker()).opacity / 255f);

                                FragmentManager fm = getSupportFragmentManager();
                                androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.greetings_maker_base, fragment, "format sticker");
                                ft.addToBackStack(null);
                                ft.commit();
                            }
                        } else if (sticker.overlayType.equals("overlay_type_sticker")) {
                            stickerView.getCurrentSticker();
                            openFormatFragment();
                        }
                    } else {
                        // An overlay sticker with no type is labeled a plain sticker here, so it
                        // takes the sticker path on this tap and on later taps.
                        sticker.overlayType = "overlay_type_sticker";
                        stickerView.getCurrentSticker();
                        openFormatFragment();
                    }
                }
                // Control icons are shown only when the tapped sticker is unlocked, which keeps
                // locked layers from being deleted, scaled, flipped or copied.
                GreetingsMakerReadyMadeActivity.this.stickerView.showIcons = !GreetingsMakerReadyMadeActivity.this.stickerView.handlingSticker.locked;
            }

            @Override
            public void onStickerRemoved() {
                // Closing the panel through onBackPressed also clears isFormatPanelOpen, so the
                // panel never stays open for a sticker that is gone.
                if (isFormatPanelOpen)
                    onBackPressed();
            }

            @Override
            public void onStickerDragFinished() {
                // A finished drag closes any open format panel, and the view is redrawn whether or
                // not a panel was open.
                if (isFormatPanelOpen)
                    onBackPressed();
                stickerView.invalidate();
            }

            @Override
            public void onStickerTouchedDown(OverlayItem sticker) {

            }

            @Override
            public void onStickerFlipped() {

            }

            @Override
            public void onStickerZoomFinished() {

            }

            @Override
            public void onStickerDoubleTapped() {

            }

            @Override
            public void onBackgroundClicked() {

            }
        };

        imageView = findViewById(R.id.greetings_image_view);

        // Without a ReadyMadeModel extra there is no design to load, so the activity shows an
        // error and finishes. The return keeps the loader thread from starting.
        if (getIntent() != null && getIntent().getSerializableExtra("MODEL") != null) {
            readyMadeModel = (ReadyMadeModel) getIntent().getSerializableExtra("MODEL");
        } else {
            Toast.makeText(this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(this);
        dialogBuilder2.setView(R.layout.layout_loading_dialog);
        dialogBuilder2.setCancelable(false);
        // This is the loading dialog that stays on screen while the design loads; the parse-error
        // path below dismisses it.
        loadingDialog = dialogBuilder2.create();
        loadingDialog.show();

        // The design JSON is parsed off the UI thread. A parse or key error closes the loading
        // dialog with a message.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Clearing stickers is posted to the UI thread because StickerView is a view and
                // must be changed only from there.
                runOnUiThread(stickerView::removeAllStickers);
                try {
                    // The design JSON must have a "main" object holding "main_remote_uri"; if
                    // either is missing, a JSONException goes to the catch below.
                    JSONObject mainObject = new JSONObject(readyMadeModel.json);
                    JSONObject object = mainObject.getJSONObject("main");
                    String localUri = object.getString("main_remote_uri");

                    outputUri = Uri.parse(localUri);
                    runOnUiThread(() -> imageView.setImageURI(Uri.parse(localUri)));

                    // Overlay creation is posted to the base container, so ReadyMadeOverlayLoader
                    // runs on the UI thread with the full parsed object after the background image
                    // has been set.
                    findViewById(R.id.greetings_maker_base).post(new ReadyMadeOverlayLoader(GreetingsMakerReadyMadeActivity.this, mainObject));

                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure dismisses the loading dialog on the UI thread and leaves the card
                    // without overlays.
                    runOnUiThread(() -> { loadingDialog.dismiss(); Toast.makeText(GreetingsMakerReadyMadeActivity.this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show(); });
                }
            }
        });

        thread.start();

        //add component
        AddComponentFragment fragment = new AddComponentFragment();
        FragmentManager fm;
        fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft;
        ft = fm.beginTransaction();
        ft.replace(R.id.greetings_maker_base, fragment, "add component");
        ft.commit();
    }

    /**
     * Opens FormatStickerFragment for the current sticker unless a panel is already marked open.
     * The current sticker must be an OverlaySticker, because its opacity is read for the
     * fragment's arguments.
     */
    private void openFormatFragment() {

        if (!isFormatPanelOpen) {
            isFormatPanelOpen = true;
            Fragment fragment = new FormatStickerFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);

            bundle.putFloat("opacity", ((OverlaySticker) stickerView.getCurrentSticker()).opacity / 255f);

            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.greetings_maker_base, fragment, "format sticker");
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    //create menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.greetings_maker_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //create options item menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.greetings_maker_share) {
            try {
                // The view is locked while it is captured and unlocked after the file is written
                // or when writing fails.
                stickerView.setLocked(true);
                // Destroying the cache before building it forces a fresh capture of the current
                // canvas instead of an older bitmap.
                stickerView.destroyDrawingCache();
                stickerView.buildDrawingCache();
                Bitmap mBitCard = stickerView.getDrawingCache();

                String root = StoragePaths.getThumbnailsDir(this);
                File directory = new File(root);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // The file path is the thumbnails directory string with "_", the current time in
                // milliseconds and ".jpg" appended to it, so each share writes a new file.
                String mFileCard = StoragePaths.getThumbnailsDir(this) + "_" + System.currentTimeMillis() + ".jpg";
                // The stream closes at the end of the try-with-resources block, so the JPEG, at
                // quality 100, is complete before ShareRunnable reads it.
                try (FileOutputStream outputStreamCard = new FileOutputStream(mFileCard)) {
                    mBitCard.compress(Bitmap.CompressFormat.JPEG, 100, outputStreamCard);
                }
                Calendar mydate = Calendar.getInstance();
                mydate.setTimeInMillis(System.currentTimeMillis());

                stickerView.setLocked(false);

                runOnUiThread(new ShareRunnable(this, mFileCard));
            } catch (Exception e) {
                e.printStackTrace();
                stickerView.setLocked(false);
                runOnUiThread(new ReadyMadeFailedSaveToastRunnable(this));
            } finally {
                // The cache is dropped on both success and failure, so the captured bitmap is not
                // held after the share.
                stickerView.destroyDrawingCache();
            }
        } else if (item.getItemId() == R.id.greetings_maker_save) {
            // Saving goes through a name prompt; SaveDesignListener receives the entered name
            // together with this activity.
            RenameDialog dialog = new RenameDialog(new SaveDesignListener(this));
            dialog.show(getSupportFragmentManager(), "rename greetings");
        } else if (item.getItemId() == R.id.greetings_maker_stack) {
            // The stack dialog lists the view's layers and calls back into setStickerLocked and
            // swapStickers using positions in that list.
            StackDialog dialog = new StackDialog(this, stickerView.layers(), this);
            dialog.show();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns either an image URI, which is decoded into a bitmap sticker, or a
        // drawable resource id in the "RESOURCE" extra, with -1 meaning absent.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    // The input stream is closed by try-with-resources after decoding. An
                    // IOException is logged and no sticker is added.
                    try (java.io.InputStream in = getContentResolver().openInputStream(uri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap), 2));
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                } else if (data.getIntExtra("RESOURCE", -1) != -1) {
                    stickerView.addSticker(new DrawableSticker(getDrawable(data.getIntExtra("RESOURCE", -1)), 2));
                }
            }
        } else if (requestCode == ADD_STICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedImage = data.getData();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setView(R.layout.layout_loading_dialog);
                dialogBuilder.setCancelable(false);
                final AppCompatDialog progressDialog = dialogBuilder.create();
                progressDialog.show();

                // The picked image is copied on a worker thread into the app's temp directory as a
                // PNG, so the sticker keeps a local file path as its source. PNG is lossless, so
                // the quality value 50 is ignored.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String tempDir = StoragePaths.getTempDir(GreetingsMakerReadyMadeActivity.this);
                        String filename = "sticker_" + System.currentTimeMillis() + ".png";

                        File directory = new File(tempDir);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }

                        // The target path is the temp directory string directly followed by
                        // "sticker_", the time in milliseconds and ".png".
                        try (java.io.InputStream in = getContentResolver().openInputStream(selectedImage); FileOutputStream fileOutputStream = new FileOutputStream(tempDir + filename)) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sticker is built from the file just written rather than
                                    // from the decoded bitmap, so its drawable and its stored
                                    // source path point to the same file.
                                    BitmapDrawable drawable = (BitmapDrawable) BitmapDrawable.createFromPath(tempDir + filename);
                                    DrawableSticker sticker = new DrawableSticker(drawable, 2, tempDir + filename);
                                    sticker.overlayType = "overlay_type_sticker";
                                    stickerView.addSticker(sticker);
                                }
                            });
                        } catch (final Exception e) {
                            e.printStackTrace();
                            // toasts must be shown from the UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(GreetingsMakerReadyMadeActivity.this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } finally {
                            // The progress dialog closes whether the copy succeeded or failed.
                            progressDialog.dismiss();
                        }

                    }
                });

                thread.start();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                // A UCrop result replaces the background image URI and reloads it into imageView
                // through Glide.
                final Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                if (resultUri != null) {
                    outputUri = resultUri;
                    Glide.with(this).load(outputUri).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // Returning false from both callbacks leaves Glide to update the
                            // target as usual; on failure a toast is added on top of that.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            Toast.makeText(GreetingsMakerReadyMadeActivity.this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }).into(imageView);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // This branch runs for any request code that ends with UCrop.RESULT_ERROR, and the
            // cause is logged when UCrop supplies one.
            Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            if (cropError != null) {
                cropError.printStackTrace();
            }
            Toast.makeText(this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showMessageDialog(String message) {
        new MessageDialog(this, message).show();
    }

    @Override
    public void addImageSticker(String path) {
        // Stickers added from a file path keep that path as their source and are typed as plain
        // stickers, so tapping them opens FormatStickerFragment.
        BitmapDrawable drawable = (BitmapDrawable) BitmapDrawable.createFromPath(path);
        DrawableSticker sticker = new DrawableSticker(drawable, 2, path);
        sticker.overlayType = "overlay_type_sticker";
        stickerView.addSticker(sticker);
    }

    @Override
    public void onAddFrame() {
        stickerView.setLocked(true);
        // The sticker view stays locked while the frame dialog is open; the dismiss listener is
        // attached only after show().
        FrameSelectionDialog dialog = new FrameSelectionDialog(this, 0);
        dialog.show();
        dialog.setOnDismissListener(new ReadyMadeFrameDialogDismissListener(this));
    }

    @Override
    public void onStickerSelected(String stickerUrl, String stickerName, String stickerCategory) {

        // Inserting the model first makes its local URI available, and the bitmap is then loaded
        // from that file. The sticker's source is the sticker name, not the file path.
        SimpleStickerModel model = new SimpleStickerModel(stickerName, stickerUrl, stickerCategory);
        model.insert(this);
        BitmapDrawable drawable = (BitmapDrawable) BitmapDrawable.createFromPath(model.getLocalUri());
        DrawableSticker sticker = new DrawableSticker(drawable, 2, stickerName);
        sticker.overlayType = "overlay_type_sticker";
        stickerView.addSticker(sticker);
    }

    @Override
    public void onStickerChosen(String frameUrl, String frameName) {
        // Frames go through the same model under the "frames" category and are typed
        // "overlay_type_frame", which routes later taps to FormatFrameFragment.
        SimpleStickerModel model = new SimpleStickerModel(frameName, frameUrl, "frames");
        model.insert(this);
        BitmapDrawable drawable = (BitmapDrawable) BitmapDrawable.createFromPath(model.getLocalUri());
        DrawableSticker sticker = new DrawableSticker(drawable, 2, frameName);
        sticker.overlayType = "overlay_type_frame";
        stickerView.addSticker(sticker);
    }

    @Override
    public void onAddText() {
        stickerView.setLocked(true);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(R.layout.dialog_text_input);
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        alertDialog.setOnDismissListener(new ReadyMadeTextDialogDismissListener(this));

        // The dialog's views are looked up after show(), since an AlertDialog builds its content
        // view only when it is first shown. The null check skips wiring if the layout lacks any of
        // the three views.
        TextInputEditText editText = alertDialog.findViewById(R.id.dialog_edit_text);
        TextView ok = alertDialog.findViewById(R.id.txt_dialog_add_txt_ok);
        TextView cancel = alertDialog.findViewById(R.id.txt_dialog_add_txt_cancel);

        if (ok != null && cancel != null && editText != null) {
            ok.setOnClickListener(new ReadyMadeTextStickerClickListener(this, editText, alertDialog));

            cancel.setOnClickListener(new DialogDismissClickListener(alertDialog));
        }
    }

    @Override
    public void onTextEdited(String text) {
        // Changing the text requires resizeText so the sticker's bounds match the new string
        // before the redraw.
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).text = text;
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    /** Opens the text format panel for a tapped text sticker. */
    public void openFormatText(TextSticker sticker) {
        FormatTextFragment fragment = new FormatTextFragment();
        // The fragment is seeded with the sticker's own formatArguments, so its controls start
        // from the sticker's current style.
        fragment.setArguments(sticker.formatArguments());
        // It is added to the back stack, so Back, sticker removal or a finished drag pops it.
        getSupportFragmentManager().beginTransaction().replace(R.id.greetings_maker_base, fragment, "format text").addToBackStack(null).commit();
    }

    @Override
    public void onRemoveText() {
        stickerView.removeCurrentSticker();
    }

    @Override
    public void onTextColorReset() {
        // The color picker receives a mutated copy of a freshly built snapshot of the whole
        // canvas. The chosen color is applied to the current sticker only if it is still a
        // TextSticker when the color is picked.
        stickerView.destroyDrawingCache();
        stickerView.buildDrawingCache();
        new ColorPickerDialog(this, new BitmapDrawable(stickerView.getDrawingCache()).getConstantState().newDrawable().mutate(), new ColorPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(color);
                    stickerView.invalidate();
                }
            }
        }).show();
    }

    @Override
    public void onShadowColorCleared() {
        // Same snapshot-and-picker flow as onTextColorReset, but for the shadow color, followed by
        // resizeText because the shadow affects the text's bounds.
        stickerView.destroyDrawingCache();
        stickerView.buildDrawingCache();
        new ColorPickerDialog(this, new BitmapDrawable(stickerView.getDrawingCache()).getConstantState().newDrawable().mutate(), new ColorPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) stickerView.getCurrentSticker()).setShadowColor(color);
                    ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                }
                stickerView.invalidate();
            }
        }).show();
    }

    @Override
    public void onTextColorPicked(int color) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setTextColor(color);
            stickerView.invalidate();
        }
    }

    @Override
    public void onShadowColorPicked(int color) {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setShadowColor(color);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void onOpacityChanged(float progress) {
        // Converts the 0–1 slider value to 0–255 by truncation, so 0.5 gives 127. Non-overlay
        // stickers are ignored and get no redraw.
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof OverlaySticker) {
            ((OverlaySticker) stickerView.getCurrentSticker()).setOpacity((int) (progress * 255));
            stickerView.invalidate();
        }
    }

    @Override
    public void onShadowRadiusChanged(int progress) {
        // The shadow radius changes the drawn extent of the text, so the sticker is resized before
        // the redraw.
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setShadowRadius(progress);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void onBoldToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
            // `bold ^= true` flips the stored flag and returns the new value, so false becomes
            // true. The paint then gets that same value, which keeps the flag and the rendering in
            // step.
            boolean bold = currentSticker.bold ^= true;
            currentSticker.textPaint.setFakeBoldText(bold);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void onStrokeToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).toggleStroke();
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void onItalicToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).toggleItalic();
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void onUnderlineToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
            // Same flip-and-apply pattern as bold, here for the paint's underline flag.
            boolean underline = currentSticker.underline ^= true;
            currentSticker.textPaint.setUnderlineText(underline);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void onColorChanged(int progress) {
        ((OverlaySticker) stickerView.getCurrentSticker()).setColorFilter(progress);
        stickerView.invalidate();
    }

    @Override
    public void onColorReset() {
        stickerView.destroyDrawingCache();
        stickerView.buildDrawingCache();
        // The picked color goes through onColorChanged, so picker and slider apply a color the
        // same way.
        new ColorPickerDialog(this, new BitmapDrawable(stickerView.getDrawingCache()).getConstantState().newDrawable().mutate(), new ColorPickerDialog.ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                onColorChanged(color);
            }
        }).show();
    }

    @Override
    public void onStrikeToggled() {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker currentSticker = (TextSticker) stickerView.getCurrentSticker();
            // Same flip-and-apply pattern as bold, here for the paint's strike-through flag.
            boolean strikeThrough = currentSticker.strikeThrough ^= true;
            currentSticker.textPaint.setStrikeThruText(strikeThrough);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void onShadowToggled(boolean checked) {
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof TextSticker) {
            ((TextSticker) stickerView.getCurrentSticker()).setShadow(checked);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void onOpacityChanged2(float progress) {
        // Same 0–1 to 0–255 conversion as onOpacityChanged, for the second listener interface that
        // reports opacity.
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker() instanceof OverlaySticker) {
            ((OverlaySticker) stickerView.getCurrentSticker()).setOpacity((int) (progress * 255));
            stickerView.invalidate();
        }
    }

    @Override
    public void setStickerLocked(int position, boolean checked) {
        // The dialog position counts from the end of the stickers list. With 5 stickers, position
        // 0 maps to index 4 and position 4 to index 0.
        int pos = stickerView.getStickerCount() - position - 1;
        stickerView.stickers.get(pos).setLocked(checked);
    }

    @Override
    public void onFontSelected(FontModel fontModel) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            // The typeface is loaded from the font's resource id, and its name is stored with it
            // so the copy icon can resolve it again through FontRegistry.
            Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(this, fontModel.fontId);
            ((TextSticker) stickerView.getCurrentSticker()).setTypeface(typeface, fontModel.fontName);
            ((TextSticker) stickerView.getCurrentSticker()).resizeText();
        }
        stickerView.invalidate();
    }

    @Override
    public void onAddSticker() {
        // Only a loading toast is shown here; stickers themselves arrive through onStickerSelected
        // or addImageSticker.
        Toast.makeText(this, getString(R.string.loading), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        // The result comes back in onActivityResult under ADD_STICKER_REQUEST_CODE, where the
        // image is copied to a temp file and added as a sticker.
        startActivityForResult(galleryIntent, ADD_STICKER_REQUEST_CODE);

        // The picker opens another app, and AdTracker is told to ignore the next app start, which
        // the return to this activity brings.
        AdTracker.ignoreNextAppStart();
    }

    @Override
    public void swapStickers(int from, int to) {
        // Both positions are mapped the same way as in setStickerLocked: with 4 stickers, from 0
        // and to 1 become list indices 3 and 2.
        int fromPos = stickerView.getStickerCount() - 1 - from;
        int toPos = stickerView.getStickerCount() - 1 - to;
        stickerView.swapLayers(fromPos, toPos);
    }

    @Override
    public void onScanQrCode() {
        // The sticker view stays locked while the busy dialog is open.
        stickerView.setLocked(true);
        busyDialog = new BusyDialog(this);
        busyDialog.show();
        // Clearing these flags after show() makes the dialog window focusable and lets it bring up
        // the soft keyboard.
        busyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        busyDialog.setOnDismissListener(new ReadyMadeBusyDialogDismissListener(this));
    }
}
