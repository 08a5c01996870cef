package com.yandex.div.internal.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import ads.AdTracker;
import wedding.card.maker.activity.DesignCompleteActivity;

/**
 * The design-complete screen's share button: sends the saved image to any app the user picks.
 */
public final class ShareDesignClickListener implements View.OnClickListener {
    public final DesignCompleteActivity activity;
    public final int action;

    public ShareDesignClickListener(DesignCompleteActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // A null target sends through the chooser.
        share(activity, null);
    }

    /** Sends the saved design image with ACTION_SEND, to the given app package (if installed) or through a chooser. */
    public static void share(DesignCompleteActivity activity, String targetPackage) {
        // The authority is the package name followed by ".provider". FileProvider throws if the
        // thumbnail lies outside its configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                new File(activity.greetingsModel.thumbnail));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (targetPackage != null) {
            // Limits delivery to that one app; a missing app throws ActivityNotFoundException
            // below.
            intent.setPackage(targetPackage);
        }
        try {
            // Goes through AdTracker, so coming back from the other app shows no app-open ad.
            AdTracker.launchIntent(activity, targetPackage == null ? Intent.createChooser(intent, null) : intent);
        } catch (ActivityNotFoundException e) {
            // The app is not installed: the plain chooser instead.
            share(activity, null);
        }
    }
}
