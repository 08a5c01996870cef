/*
 * Saves the current design to a file and opens a share chooser for it. run renders the sticker
 * frame with the preview drawable into a timestamped JPEG in the thumbnails directory. It then
 * unlocks the frame and records the file as the model's thumbnail. Finally it moves to the UI
 * thread to wrap the file in a FileProvider content URI, close the given dialog and launch an
 * ACTION_SEND intent through AdTracker.
 */
package wedding.card.maker.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Calendar;

import ads.AdTracker;
import app.assets.StoragePaths;
import wedding.card.maker.R;

public final class ShareSaveTask implements Runnable {
    public final GreetingsMakerActivity2 activity;


    /**
     * Closed by run on both the failure path and the share path.
     */
    public final AlertDialog dialog;

    public ShareSaveTask(GreetingsMakerActivity2 activity, AlertDialog dialog) {
        this.activity = activity;

        this.dialog = dialog;
    }

    @Override
    public void run() {

        File dir = new File(StoragePaths.getThumbnailsDir(activity));
        if (!dir.exists()) {
            dir.mkdirs();
        }


        // No user-chosen name is part of the path, e.g. the time 12345 gives <thumbnails
        // dir>_12345.jpg.
        final String savePath = StoragePaths.getThumbnailsDir(activity) + "_" + System.currentTimeMillis() + ".jpg";

        File posterFile = new File(savePath);


        // Only IllegalStateException is handled here; on it the dialog closes, a failure toast
        // shows, and nothing is shared or recorded.
        try {
            activity.stickerFrame.saveToFile(posterFile, activity.previewImageView.getDrawable());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> { dialog.dismiss(); Toast.makeText(activity, activity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show(); });
            return;
        }

        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(System.currentTimeMillis());

        // Editing is enabled again only after the file has been written.
        activity.stickerFrame.setLocked(false);
        activity.model.thumbnail = savePath;
        activity.model.update(activity);


        //share the saved image
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The authority is the package name plus ".provider" and must match a FileProvider
                // the app declares, so the receiving app can read the file through the content
                // URI.
                Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(savePath));

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.setType("image/*");
                dialog.dismiss();
                AdTracker.launchIntent(activity, shareIntent);


            }
        });

    }
}
