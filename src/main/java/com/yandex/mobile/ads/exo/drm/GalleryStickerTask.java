/*
 * Runs off the main thread to copy an image from a content Uri into the app's temp folder as a
 * PNG. When the copy succeeds it posts an AddStickerTask to the main thread to add the file to the
 * editor. In every case it then posts the loading dialog's dismissal to the main thread.
 */
package com.yandex.mobile.ads.exo.drm;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;

import app.assets.StoragePaths;
import wedding.card.maker.activity.AddStickerTask;
import wedding.card.maker.activity.GreetingsMakerActivity2;

/**
 * Copies a picked gallery image into the temp folder off the main thread, then adds it to the
 * editor as a sticker and closes the loading dialog.
 */
public final class GalleryStickerTask implements Runnable {
    public final GreetingsMakerActivity2 activity;
    public final Uri uri;
    public final Dialog dialog;
    public final int action;

    public GalleryStickerTask(GreetingsMakerActivity2 activity, Uri uri, Dialog dialog, int action) {
        this.activity = activity;
        this.uri = uri;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void run() {
        String directory = StoragePaths.getTempDir(activity);
        // The name starts with a dot and holds the current time in milliseconds, so a later pick
        // does not overwrite an earlier file.
        String fileName = "." + System.currentTimeMillis() + ".png";
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(directory + fileName)) {
            // decodeStream returns null for data it cannot decode, so the compress call then
            // throws. The catch below logs that error and no sticker is added.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            activity.runOnUiThread(new AddStickerTask(activity, directory, fileName));
        } catch (Exception e) {
            Log.e("GalleryStickerTask", "could not copy the picked image", e);
        } finally {
            // The dismissal sits in finally and is posted to the main thread, so the dialog closes
            // whether the copy worked or failed.
            activity.runOnUiThread(dialog::dismiss);
        }
    }
}
