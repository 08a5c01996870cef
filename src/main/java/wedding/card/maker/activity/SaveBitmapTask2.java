/*
 * Captures the second activity's sticker view as a JPEG in the thumbnails directory, off the main
 * thread. It then posts SaveSuccessTask2 or SaveFailureTask2 to the main thread.
 * SaveDesignListener2 starts it and unlocks the view after the thread ends, and savedPath passes
 * the file path on to SaveSuccessTask2.
 */
package wedding.card.maker.activity;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import app.assets.StoragePaths;

public final class SaveBitmapTask2 implements Runnable {

    public final SaveDesignListener2 listener;
    public final String fileName;
    /** The picture written, for the design-complete screen. */
    public String savedPath;

    public SaveBitmapTask2(final SaveDesignListener2 listener, final String fileName) {
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        try {
            // The view stays locked during capture; SaveDesignListener2 unlocks it once this
            // thread has ended.
            listener.activity.stickerView.setLocked(true);
            listener.activity.stickerView.buildDrawingCache(true);

            Bitmap bitmap = listener.activity.stickerView.getDrawingCache();

            final File path = new File(StoragePaths.getThumbnailsDir(listener.activity));
            if (!path.exists()) {//if your directory does not exist
                path.mkdirs();
            }
            // No separator is added after the directory string, so it must end in one. For
            // example, fileName "Card_1" gives <dir>Card_1_<millis>.jpg, and the millisecond
            // suffix keeps each save in a new file.
            final String file_path = StoragePaths.getThumbnailsDir(listener.activity) + fileName + "_" + System.currentTimeMillis() + ".jpg";
            savedPath = file_path;
            try (final FileOutputStream fOut = new FileOutputStream(file_path)) {
                // The JPEG is written at quality 100, and the stream is closed by
                // try-with-resources whether or not compress succeeds.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            }
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            listener.activity.runOnUiThread(new SaveSuccessTask2(this));
        } catch (final Exception e) {
            e.printStackTrace();
            // Every exception, such as a null drawing cache or an unwritable file, ends here with
            // the failure toast posted to the main thread.
            listener.activity.runOnUiThread(new SaveFailureTask2(this));
        }
    }
}
