/*
 * Saves a design from the second editor activity once the user has typed a file name. It hides the
 * keyboard, shows a loading dialog that cannot be cancelled, locks the sticker frame and closes
 * any open format panel. A background thread then writes the frame with the preview image to a
 * JPEG in the thumbnails directory and stores that path as the model's thumbnail. It finishes by
 * opening DesignCompleteActivity, or on failure it shows a toast and unlocks the frame.
 */
package wedding.card.maker.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.Calendar;

import app.assets.StoragePaths;
import dialogs.RenameDialog;
import wedding.card.maker.R;

public final class SaveListener2 implements RenameDialog.TextInputListener {

    public final GreetingsMakerActivity2 activity;

    public SaveListener2(GreetingsMakerActivity2 activity) {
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
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Spaces become underscores, e.g. "My Card" becomes "My_Card".
        final String fileName = fileName1.replace(" ", "_");

        AlertDialog.Builder builder;
        buildLoadingDialog:
        {
            builder = new AlertDialog.Builder(activity);
            builder.setView(R.layout.layout_loading_dialog);
            // The user cannot dismiss the dialog while the save runs.
            builder.setCancelable(false);
        }
        final AlertDialog dialog = builder.create();
        dialog.show();


        activity.stickerFrame.setLocked(true); //locking stickerview so that its not editable anymore


        // An open format panel is popped off the back stack before rendering, and the flag is
        // cleared so the activity no longer treats the panel as open.
        if (activity.formatPanelOpen) {
            activity.formatPanelOpen = false;
            activity.getSupportFragmentManager().popBackStack();
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    /* save the file*/
                    final String savePath = StoragePaths.getThumbnailsDir(activity) + fileName + "_" + System.currentTimeMillis() + ".jpg";

                    File posterFile = new File(savePath);

                    // saveToFile renders the frame with the preview drawable into posterFile, and
                    // any exception it throws goes to the failure path, which unlocks the frame.
                    activity.stickerFrame.saveToFile(posterFile, activity.previewImageView.getDrawable());


                    Calendar c1 = Calendar.getInstance();
                    c1.setTimeInMillis(System.currentTimeMillis());

                    activity.model.thumbnail = savePath;
                    activity.model.update(activity);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
                            //opening the design complete activity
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
                            activity.stickerFrame.setLocked(false);
                        }
                    });
                } finally {
                    // Runs after either path has been posted, so the dialog closes on both success
                    // and failure.
                    dialog.dismiss();
                }
            }
        }).start();


    }
}
