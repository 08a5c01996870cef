package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a JPEG file and tells the media scanner about it.
 */
public final class BitmapSaver {

    public static void save(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the top of the JPEG range; JPEG has no alpha channel, so transparent
            // pixels do not survive.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so callers see it only as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static void scanFile(Context context, File file) {
        // The nulls mean no MIME types and no completion callback; the scan runs asynchronously.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
    }
}
