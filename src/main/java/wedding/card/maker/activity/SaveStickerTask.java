/*
 * Runs off the UI thread to copy the image behind a content Uri into a new PNG in the app's temp
 * directory. It then posts a StickerOverlayTask to the UI thread to place the image on
 * GreetingsMakerActivity's sticker view. On any failure a toast is shown instead, and the progress
 * dialog is dismissed in every case.
 */
package wedding.card.maker.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.assets.StoragePaths;
import wedding.card.maker.R;

public final class SaveStickerTask implements Runnable {
    public final AlertDialog dialog;
    public final GreetingsMakerActivity activity;
    public final Uri uri;

    public SaveStickerTask(GreetingsMakerActivity activity, Uri uri, AlertDialog dialog) {
        this.activity = activity;
        this.uri = uri;
        this.dialog = dialog;
    }

    public final void run() {
        AlertDialog dialog = this.dialog;
        GreetingsMakerActivity activity = this.activity;
        Uri uri = this.uri;

        String directory = StoragePaths.getTempDir(activity);
        // A millisecond timestamp gives each save its own file name.
        String fileName = "sticker_" + System.currentTimeMillis() + ".png";

        File dir = new File(directory);
        if (!dir.exists())
            dir.mkdirs();

        try (InputStream stream = activity.getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(directory + fileName)) {
            // decodeStream returns null for data it cannot decode. The compress call then throws,
            // and the catch block shows the toast.
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            // Quality 50 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
            activity.runOnUiThread(new StickerOverlayTask(this, directory, fileName));
        } catch (Exception ex) {
            ex.printStackTrace();
            // The toast is shown on the UI thread, as this worker has no Looper.
            activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show());
        } finally {
            // Dialog.dismiss posts itself to the dialog's own thread when called from another
            // thread, so the worker can call it here.
            dialog.dismiss();
        }
    }
}
