/*
 * Builds an ACTION_SEND intent for one image file on disk and launches it through the ad tracker.
 * The file must already be written when run() is called.
 */
package sg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import ads.AdTracker;

/**
 * Shares a saved design picture through the FileProvider, on the UI thread.
 */
public final class ShareRunnable implements Runnable {
    public final Activity activity;
    public final String path;

    public ShareRunnable(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // The authority is the package name plus ".provider", so it has to match the app's
        // declared FileProvider. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // Without this grant the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        AdTracker.launchIntent(activity, intent);
    }
}
