/*
 * Supplies shared storage locations and a few fixed values. These are the public Pictures
 * directory, the app-private temp, templates and thumbnails directories, and a palette of color
 * resource ids. Each directory getter creates its folder if needed and returns the path with a
 * trailing slash.
 */
package app.assets;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import wedding.card.maker.R;

public final class StoragePaths {

    /**
     * Computed once when the class loads. The trailing "/" lets callers append a file name
     * directly.
     */
    public static final String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/";
    /**
     * These are color resource ids, not color values, and each must be resolved through a Context
     * before it is drawn.
     */
    public static final int[] colorPalette = {
            R.color.cpBlue,
            R.color.cpGreen,
            R.color.cpPink,
            R.color.cpPurple,
            R.color.cpYellow,
            R.color.p6,
            R.color.p11,
            R.color.p16,
            R.color.p19,
            R.color.p24,
    };

    public static final int maxCount = 100;

    /**
     * Creates, including parents, the temp folder under the app's files directory when it is
     * absent, then returns its path ending in "/".
     */
    public static String getTempDir(Context context) {
        File dir = new File(context.getFilesDir().getAbsolutePath() + "/temp/");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return context.getFilesDir().getAbsolutePath() + "/temp/";
    }

    /**
     * Same pattern as getTempDir, for the templates folder.
     */
    public static String getTemplatesDir(Context context) {
        File dir = new File(context.getFilesDir().getAbsolutePath() + "/templates/");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return context.getFilesDir().getAbsolutePath() + "/templates/";
    }

    /**
     * Same pattern as getTempDir, for the thumbnails folder.
     */
    public static String getThumbnailsDir(Context context) {
        File dir = new File(context.getFilesDir().getAbsolutePath() + "/thumbnails/");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return context.getFilesDir().getAbsolutePath() + "/thumbnails/";
    }
}
