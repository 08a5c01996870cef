/*
 * Renders the editor's stickers over its background drawable into a JPEG in the thumbnails
 * directory, then stores that path as the model's thumbnail and updates the model. The sharing
 * step is posted with runOnUiThread: it dismisses the progress dialog and sends the file through a
 * FileProvider URI, so run itself can execute off the main thread.
 */
package wedding.card.maker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Calendar;

import ads.AdTracker;
import app.assets.StoragePaths;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.sticker.StickerView;
import storage.BitmapSaver;

public final class ShareThumbnailTask implements Runnable {
    public final GreetingsMakerActivity activity;
    public final AlertDialog progressDialog;

    public ShareThumbnailTask(GreetingsMakerActivity activity, AlertDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        final GreetingsMakerActivity activity = this.activity;

        String dirname = StoragePaths.getThumbnailsDir(activity);
        File cacheFile = new File(dirname);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }

        // The name is joined straight onto the directory string: an underscore, the current
        // milliseconds, then .jpg.
        final String thumbnailPath = StoragePaths.getThumbnailsDir(activity) + "_" + System.currentTimeMillis() + ".jpg";

        StickerView stickerView = activity.stickerView;

        File thumbnailFile = new File(thumbnailPath);
        Drawable backgroundDrawable = activity.imageView.getDrawable();
        try {
            // Failures of these two exception types are ignored, and the path is still stored and
            // shared afterwards.
            BitmapSaver.save(thumbnailFile, stickerView.renderBitmap(backgroundDrawable));
        } catch (IllegalArgumentException | IllegalStateException ignored) {
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        stickerView.setLocked(false);
        GreetingsModel thumbnailModel = activity.model;
        thumbnailModel.thumbnail = thumbnailPath;
        thumbnailModel.update(activity);

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                Context context = activity;

                // The authority is the package name plus .provider, and it must match a provider
                // declared in the manifest.
                Uri imageUri = FileProvider.getUriForFile(activity, context.getApplicationContext().getPackageName() + ".provider", new File(thumbnailPath));
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                sendIntent.setType("image/*");
                progressDialog.dismiss();
                AdTracker.launchIntent(activity, sendIntent);
            }
        });
    }
}
