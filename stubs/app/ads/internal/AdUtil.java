/*
 * Stand-in for the ads SDK's utility object (Google's, not served here): whether the user is
 * present, the shared main-thread handler, starting an intent, taking a debug signal and reading
 * what a Uri points at.
 */
package app.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AdUtil {
    public static final SharedHandler sharedHandler = new SharedHandler();
    public boolean userPresent = true;

    public static void launchIntent(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void handleDebugSignal(Context context, String adUnitId, String signal) {
        Log.d("Ads", "Debug signal for " + adUnitId + ": " + signal);
    }

    /** The text the Uri points at, or null when it can't be read. */
    public static String loadFromUri(Uri uri) {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("Ads", "Could not read " + uri, e);
            return null;
        }
    }
}
