/*
 * Saves the finished design once the user has typed a file name. onTextEntered hides the keyboard,
 * shows a loading dialog, locks the sticker view and then renders and writes a JPEG on a
 * background thread. On success it records the file as the model's thumbnail and persists the
 * model. It then returns to the UI thread to show a toast and an interstitial and to open
 * DesignCompleteActivity with the model.
 */
package wedding.card.maker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.Calendar;

import ads.AdTracker;
import app.assets.StoragePaths;
import dialogs.RenameDialog;
import storage.BitmapSaver;
import wedding.card.maker.R;

/**
 * Cancelling the name dialog does nothing, so the editor stays as it was.
 */
public final class SaveListener implements RenameDialog.TextInputListener {

    public final GreetingsMakerActivity activity;

    public SaveListener(GreetingsMakerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCancelled() {

    }

    @Override
    public void onTextEntered(final String fileName1) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When nothing has focus, a fresh unattached View supplies the token argument, so the
            // hide call is still made.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Spaces become underscores, e.g. "My Card" becomes "My_Card", and the file is written as
        // My_Card_<millis>.jpg under picturesDir.
        final String fileName = fileName1.replace(" ", "_");

        AlertDialog.Builder builder;
        buildLoadingDialog:
        {
            builder = new AlertDialog.Builder(activity);
            builder.setView(R.layout.layout_loading_dialog);
        }
        final AlertDialog dialog = builder.create();
        dialog.show();


        // Editing is locked before rendering starts on a background thread, so the stickers cannot
        // change while the bitmap is drawn. A failed save unlocks it.
        activity.stickerView.setLocked(true); //locking stickerview so that its not editable anymore
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = new File(StoragePaths.picturesDir);
                    // mkdirs also creates any missing parent directories of picturesDir.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    /* save the file*/
                    final String savePath = StoragePaths.picturesDir + fileName + "_" + System.currentTimeMillis() + ".jpg";

                    File posterFile = new File(savePath);

                    Drawable posterDrawable = activity.imageView.getDrawable();
                    // A failed render or write goes to the failure path below.
                    BitmapSaver.save(posterFile, activity.stickerView.renderBitmap(posterDrawable));
                    Calendar c1 = Calendar.getInstance();
                    c1.setTimeInMillis(System.currentTimeMillis());

                    // The model points at the new file, and update persists it before the model is
                    // passed to the next screen.
                    activity.model.thumbnail = savePath;
                    activity.model.update(activity);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the sticker view stays locked; only the failure path
                            // below unlocks it.
                            Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
                            AdTracker.showInterstitial(activity);
                            Intent intent = new Intent(activity, DesignCompleteActivity.class);
                            intent.putExtra("MODEL", activity.model);
                            activity.startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, activity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
                            activity.stickerView.setLocked(false);
                        }
                    });
                } finally {
                    // Runs after the success or failure work has been posted, so the loading
                    // dialog closes on both paths.
                    dialog.dismiss();
                }
            }
        }).start();


    }
}
