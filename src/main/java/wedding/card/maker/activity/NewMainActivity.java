/*
 * Hosts the home screen's fragments in one container and turns the user's choices into saved
 * designs that open in the editor. A gallery pick is decoded, written as a JPEG to the temp
 * directory and passed through startCrop to saveImageFromUri, which stores a GreetingsModel and
 * calls openEditor. A ready-made template takes a different path: its thumbnail is downloaded,
 * each overlay sticker is resolved to a local file, and only then is the design stored and opened.
 * onCreate opens the SQLite database and creates its tables. The back key on the home fragment may
 * be held by a rate dialog or an interstitial.
 */
package wedding.card.maker.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.NotificationChannelDescription;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.life.activity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import tasks.FileDownloadTask;
import ads.AdTracker;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import je.RateManager;

import app.adapter.ReadyMadeAdapter;

import app.assets.StoragePaths;

import wd.AppComponents;
import wd.RateCompleteCallback;

import wedding.card.maker.Models.EditableImage;
import wedding.card.maker.Models.EditableImageOverlay;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.Models.ReadyMadeModel;
import wedding.card.maker.OldModels.SimpleStickerModel;
import wedding.card.maker.OldModels.TemplateModel;
import wedding.card.maker.R;
import wedding.card.maker.dialog.NoInternetDialog;

import app.format.NewMainFragment;
import app.format.ReadyMadeFragment;
import app.format.SavedDesignFragment;

import yd.PreferenceHelper;
import yd.RemoteConfig;

import callbacks.NewMainFragmentListener;

/**
 * This is main activity of this application
 * It contains a fragment container
 */
public class NewMainActivity extends AppCompatActivity implements
        SavedDesignFragment.CreateInvitationListener,
        ReadyMadeAdapter.OnReadyMadeClickListener,
        NoInternetDialog.RetryListener, NewMainFragmentListener {

    public static final int NO_FLAGS = 0;
    public FrameLayout fragmentContainer;

    /**
     * Opened in onCreate; it is null before that call.
     */
    public SQLiteDatabase database;


    /**
     * when this method is called. show ready made fragment
     */
    @Override
    public void onCreateInvitationClick() {
        showReadyMadeFragment();
    }

    /**
     * Wraps the URI in an EditableImage as the main container, serialises it to JSON, stores a new
     * GreetingsModel with that JSON and opens the editor on it.
     */
    public void saveImageFromUri(Uri imageUri) {
        EditableImage editableImage = new EditableImage();
        editableImage.setMainContainerType("main_type_uri");
        editableImage.setMainContainerUri(imageUri.toString());

        String json = editableImage.generateJSON();

        // The same millisecond timestamp becomes both the id and the name of the design.
        String id = "" + System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // The location comes from the imagePath field, which only startCrop sets. On the
        // crop-result path it is whatever the last startCrop left there, or null if it never ran.
        // Calendar.MONTH is zero-based, so January is stored as 0. The thumbnail is null.
        final GreetingsModel model = new GreetingsModel(id, id, imagePath, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), json, null);

        model.insert(this);

        openEditor(model);
    }

    /**
     * Path of the last image handed to startCrop, read by saveImageFromUri as the design location.
     */
    public String imagePath;

    /**
     * Asks AdTracker for an interstitial, then starts GreetingsMakerActivity2 with the model under
     * the MODEL extra.
     */
    public void openEditor(final GreetingsModel model){
        AdTracker.showInterstitial(this);
        Intent intent = new Intent(NewMainActivity.this, GreetingsMakerActivity2.class);
        intent.putExtra("MODEL", model);
        startActivity(intent);
    }

    public void startCrop(String path) {

        String cacheDir = StoragePaths.getTempDir(this);
        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }

        imagePath = path;
        Uri sourceUri = Uri.parse("file://" + imagePath);

        Bundle options = new Bundle();

        ArrayList<AspectRatio> aspectRatios = new ArrayList<>(Arrays.asList(
                new AspectRatio("2:3", 250, 361),
                new AspectRatio("1:1", 1, 1),
                new AspectRatio("4:3", 4, 3),
                new AspectRatio("3:4", 3, 4),
                new AspectRatio("16:9", 16, 9),
                new AspectRatio("5:4", 5, 4),
                new AspectRatio("4:5", 4, 5)
        ));

        // Index 0 picks the first entry of the ratio list as the default.
        options.putInt(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
        options.putParcelableArrayList(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS, aspectRatios);
        options.putString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR, "Crop Image");

        saveImageFromUri(sourceUri);
    }

    /**
     * Replaces the container's fragment with a ReadyMadeFragment whose category argument is
     * Wedding, tagged "ready made". Adding it to the back stack lets the back key return to the
     * previous fragment.
     */
    public void showReadyMadeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Bundle arguments = new Bundle();
        arguments.putString("category", "Wedding");
        Fragment readyMadeFragment = new ReadyMadeFragment();
        readyMadeFragment.setArguments(arguments);

        fragmentTransaction.replace(R.id.frame_new_main, readyMadeFragment, "ready made");

        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Replaces the container's fragment with the saved designs list, on the back stack, so back
     * returns to the previous screen.
     */
    @Override
    public void showSavedDesignFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_new_main, new SavedDesignFragment(), "saved design fragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * A retry from the no-internet dialog reopens the saved designs list.
     */
    @Override
    public void onRetry() {
        showSavedDesignFragment();
    }

    /**
     * Downloads the template's thumbnail and records it as a TemplateModel, then builds a design
     * from the template JSON. Each overlay is pointed at a local sticker, either a stored one or a
     * newly downloaded one. Nothing is inserted or opened until the last overlay is resolved.
     */
    @Override
    public void onReadyMadeSelected(final ReadyMadeModel model) {

        new FileDownloadTask(this,  new FileDownloadTask.DownloadCallback() {
            @Override
            public void onDownloaded(final String imageName) {

                // imageName is the local name the download callback reports for the thumbnail,
                // used below as both location and thumbnail.
                TemplateModel templateModel = new TemplateModel(model.getThumbnail(), imageName, model.category);
                templateModel.insert(NewMainActivity.this, imageName, model.getThumbnail(), model.category);

                final long currentTime = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());

                // This design stores the downloaded template file as its location and thumbnail, and
                // it keeps the template's original JSON until every overlay has been resolved.
                final GreetingsModel model2 = new GreetingsModel("" + currentTime, "" + currentTime, imageName, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), model.json, imageName);

                final EditableImage editableImage = new EditableImage();
                // The overlays read back after this call are the ones whose URIs are rewritten in
                // the loop below.
                editableImage.convertToLocal(model.json);

                // The count is held in a one-element array so the anonymous callbacks can
                // decrement it. The design is saved and opened only when it reaches zero. A
                // template with no overlays is saved and opened at once.
                final int[] remaining = {editableImage.getOverlays().size()};

                final GreetingsModel finalModel = model2;
                if (remaining[0] == 0) {
                    finalModel.json = editableImage.generateJSON();
                    finalModel.insert(NewMainActivity.this);
                    openEditor(finalModel);
                }
                // When the count started at zero the loop body never runs, so the design is opened
                // only once.
                for (int i = 0; i < editableImage.getOverlays().size(); i++) {

                    final EditableImageOverlay overlay = editableImage.getOverlays().get(i);
                    String uri = overlay.getUri();

                    SimpleStickerModel simpleStickerModel = new SimpleStickerModel(null, uri, "");
                    // A non-null result is a stored local path for this remote URI, which replaces
                    // the overlay's URI directly.
                    String existing = simpleStickerModel.checkIfExistsLocally(NewMainActivity.this);
                    //here we are checking if the given sticker already exists locally
                    if (existing != null) {
                        // The count is decremented synchronously here, so if every sticker is
                        // already stored the design opens on the last pass. For example, with 3
                        // overlays all local the count goes 2, 1, 0, and the third pass saves and
                        // opens the design.
                        remaining[0]--;
                        overlay.setUri(existing);

                        if (remaining[0] == 0) {
                            finalModel.json = editableImage.generateJSON();
                            finalModel.insert(NewMainActivity.this);
                            openEditor(finalModel);
                        }
                    } else {
                        // The download finishes later, so the loop ends first. Whichever callback
                        // brings the count to zero, in any order, saves and opens the design.
                        new FileDownloadTask(NewMainActivity.this, new FileDownloadTask.DownloadCallback() {
                            @Override
                            public void onDownloaded(String imageName) {
                                // The downloaded sticker is recorded for later lookups, and the
                                // overlay points at the local file in the JSON.
                                overlay.setUri(imageName);
                                SimpleStickerModel stickerModel = new SimpleStickerModel(imageName, uri, "");
                                stickerModel.insert(NewMainActivity.this);
                                remaining[0]--;
                                if (remaining[0] == 0) {
                                    finalModel.json = editableImage.generateJSON();
                                    finalModel.insert(NewMainActivity.this);
                                    openEditor(finalModel);
                                }
                            }
                        }).execute(overlay.getUri());

                    }
                }
            }
        }).execute(model.getThumbnail());
    }

    /**
     * on ready made invitation clicked
     */
    @Override
    public void onReadyMadeClicked() {
        showReadyMadeFragment();
    }

    /**
     * Handles a gallery pick, which arrives under request code StoragePaths.maxCount, and a
     * successful UCrop result. A crop error is matched by result code alone, whatever the request
     * code. Every other result goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StoragePaths.maxCount && resultCode == RESULT_OK) {
            if (data != null) {
                try {

                    final Uri imageUri = data.getData();
                    Bitmap selectedImage;
                    // Try-with-resources closes the stream. decodeStream returns null for data it
                    // cannot decode.
                    try (java.io.InputStream in = getContentResolver().openInputStream(imageUri)) {
                        selectedImage = BitmapFactory.decodeStream(in);
                    }

                    String cacheDir = StoragePaths.getTempDir(this);
                    File cacheFile = new File(cacheDir);
                    if (!cacheFile.exists()) {
                        cacheFile.mkdirs();
                    }
                    // The leading dot makes the file hidden. The name is appended to the directory
                    // string as is, so it lands inside the directory only when getTempDir ends in
                    // a separator.
                    String fileName = "." + System.currentTimeMillis() + ".jpg";

                    try (FileOutputStream fileOutputStream = new FileOutputStream(StoragePaths.getTempDir(this) + fileName)) {
                        // Quality 100 is the highest JPEG quality setting.
                        selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    }
                    startCrop(StoragePaths.getTempDir(this) + fileName);

                } catch (Exception e) {
                    // Any failure, such as an unreadable stream or a null bitmap, creates no design
                    // and is shown to the user.
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {

            if (data != null) {
                // Only a non-null output URI creates a design; otherwise the result is ignored.
                Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                if (resultUri != null) {
                    saveImageFromUri(resultUri);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The error is printed when present, and the toast is shown either way.
            final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            if (cropError != null) {
                cropError.printStackTrace();
            }

            Toast.makeText(this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back is intercepted only while the home fragment is added, not hidden, attached to a window
     * and visible. In every other case it falls through to the default behaviour.
     */
    @Override
    public void onBackPressed() {

        //on the main screen the rate dialog or the interstitial check may keep the user here

        Fragment newMainFragment = getSupportFragmentManager().findFragmentByTag("new main fragment");
        if (newMainFragment != null && newMainFragment.isAdded() && !newMainFragment.isHidden()) {
            View rootView = newMainFragment.getView();
            if (rootView != null && rootView.getWindowToken() != null && rootView.getVisibility() == View.VISIBLE) {
                AppComponents appComponents = AppComponents.Companion.getInstance();
                RateManager rateManager = appComponents.rateManager;
                RemoteConfig config = rateManager.config;
                boolean showRate = false;
                // Remote config decides the rate dialog. VALIDATE_INTENT shows it only when the
                // stored rate_intent preference equals positive, ALL always shows it, and NONE
                // never does. When rating is disabled it is skipped.
                if (config.getBoolean(RemoteConfig.RATE_ENABLED)) {
                    RateManager.RateMode rateMode = config.getEnum(RemoteConfig.RATE_MODE);
                    switch (rateMode) {
                        case VALIDATE_INTENT:
                            showRate = Intrinsics.areEqual(PreferenceHelper.Defaults.getString(rateManager.preferences, "rate_intent", ""), "positive");
                            break;
                        case ALL:
                            showRate = true;
                            break;
                        case NONE:
                            break;
                    }
                }
                if (showRate) {
                    // Returning here keeps the user on the screen while the dialog is up.
                    RateManager.showRateDialog(this, new RateCompleteCallback(this, appComponents));
                    return;
                }
                // As written, a false result consumes the back press, and a true result lets
                // super.onBackPressed run.
                if (!appComponents.interstitial.showIfReady(this)) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Runs in this order: layout and home fragment, database tables, notification setup, then any
     * action requested by a type extra on the launching intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity.api(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        fragmentContainer = findViewById(R.id.frame_new_main);

        Bundle extras = new Bundle();
        Fragment newMainFragment = new NewMainFragment();
        newMainFragment.setArguments(extras);

        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The home fragment is not put on the back stack, so it is the screen the other fragments
        // return to.
        fragmentTransaction.replace(R.id.frame_new_main, newMainFragment, "new main fragment");
        fragmentTransaction.commit();

        getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Every table below uses IF NOT EXISTS, so running this on each launch keeps existing
        // rows.
        database = openOrCreateDatabase("InvitationMakerDB", MODE_PRIVATE, null);

        //create templates info in the database if not exists
        String query = "CREATE TABLE IF NOT EXISTS TemplatesInfo(" +
                "   remoteuri varchar(8192)," +
                "   localuri varchar(8192)," +
                "   category varchar(1024))";

        database.execSQL(query);

        // create InvitationInfo table in database
        query = "create table if not exists InvitationInfo(" +
                "   id varchar(30)," +
                "   name varchar(255)," +
                "   location varchar(2048)," +
                "   json text," +
                "   HOUR VARCHAR(2)," +
                "   MINUTE VARCHAR(2)," +
                "   DAY VARCHAR(2)," +
                "   MONTH VARCHAR(2)," +
                "   YEAR VARCHAR(4)," +
                "   enabled VARCHAR(1)," +
                "   thumbnail VARCHAR(1024));";

        database.execSQL(query);

        //***********************************************
        //STICKERS
        //*********************************************
        query = "CREATE TABLE IF NOT EXISTS StickersCategoryInfo(" +
                "   remoteuri varchar(8192)," +
                "   localuri varchar(8192)," +
                "   category varchar(1024))";

        database.execSQL(query);

        query = "CREATE TABLE IF NOT EXISTS StickersInfo(" +
                "   remoteuri varchar(8192)," +
                "   localuri varchar(8192)," +
                "   category varchar(1024))";

        database.execSQL(query);


        // create RemindersInfo table in database
        query = "CREATE TABLE IF NOT EXISTS RemindersInfo(" +
                "   id varchar(30)," +
                "   datetimestamp varchar(30)," +
                "   label text," +
                "   enabled varchar(1)," +
                "   monthly varchar(1)," +
                "   yearly varchar(1))";

        database.execSQL(query);


        // create the notification channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = androidx.appcompat.app.AppNotificationChannel.create();
            NotificationChannelDescription.apply(mChannel);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        // From API 33, POST_NOTIFICATIONS is a runtime permission and must be requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }

        // The type extra controls what happens. quote shows the quote in a non-cancelable dialog
        // with copy, cancel and share buttons. url shares the app's store page as plain text. Any
        // other value does nothing.
        if (getIntent() != null && getIntent().getStringExtra("type") != null) {
            String type = getIntent().getStringExtra("type");
            String title = getIntent().getStringExtra("title");

            if (type.equals("quote")) {
                final String quote = getIntent().getStringExtra("quote");

                new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(quote)
                        .setCancelable(false)
                        .setPositiveButton("Copy", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                                        getSystemService(Context.CLIPBOARD_SERVICE);
                                android.content.ClipData clip = android.content.ClipData.newPlainText("quote", quote);
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(NewMainActivity.this, R.string.text_copied_clipboard, Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                       .setNeutralButton(R.string.share, new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int whichButton) {

                               Intent sendIntent = new Intent();
                               sendIntent.setAction(Intent.ACTION_SEND);
                               sendIntent.putExtra(Intent.EXTRA_TEXT, quote);
                               sendIntent.setType("text/plain");

                               AdTracker.launchIntent(NewMainActivity.this, sendIntent);
                           }
                       }).create().show();


            } else if (type.equals("url")) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=wedding.card.maker");
                sendIntent.setType("text/plain");

                AdTracker.launchIntent(this, sendIntent);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (R.id.choose_from_color == item.getItemId()) {
            // the color option has no action here
        } else if (R.id.choose_from_gallery == item.getItemId()) {

            // The result of this picker comes back to onActivityResult under
            // StoragePaths.maxCount.
            Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, StoragePaths.maxCount);
            AdTracker.ignoreNextAppStart();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests an interstitial before opening settings, as openEditor does.
     */
    @Override
    public void onSettingsClicked() {
        AdTracker.showInterstitial(this);
        startActivity(new Intent(this, SettingsActivity.class));
    }
}
