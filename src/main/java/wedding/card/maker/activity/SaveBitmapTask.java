/*
 * Renders the sticker view to a JPEG in the thumbnails directory on a worker thread. It then hands
 * control to the main thread with either SaveSuccessTask or SaveFailureTask. SaveDesignListener
 * starts this thread and unlocks the view once it ends, and savedPath carries the written path on
 * to the success step.
 */
package wedding.card.maker.activity;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import app.assets.StoragePaths;

public final class SaveBitmapTask implements Runnable {

    public final SaveDesignListener listener;
    public final String fileName;
    /** The picture written, for the design-complete screen. */
    public String savedPath;

    public SaveBitmapTask(final SaveDesignListener listener, final String fileName) {
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        try {
            // The view is locked before it is captured; SaveDesignListener unlocks it after this
            // thread finishes.
            listener.activity.stickerView.setLocked(true);
            listener.activity.stickerView.buildDrawingCache(true);

            Bitmap bitmap = listener.activity.stickerView.getDrawingCache();

            final File path = new File(StoragePaths.getThumbnailsDir(listener.activity));
            if (!path.exists()) {//if your directory does not exist
                path.mkdirs();
            }
            // The directory string is joined to the name with no separator, so it must end in one.
            // With fileName "Our_Day" the file is <dir>Our_Day_<millis>.jpg, and the time suffix
            // keeps repeated saves under one name apart.
            final String file_path = StoragePaths.getThumbnailsDir(listener.activity) + fileName + "_" + System.currentTimeMillis() + ".jpg";
            savedPath = file_path;
            try (final FileOutputStream fOut = new FileOutputStream(file_path)) {
                // Quality 100 is the highest JPEG setting, and try-with-resources closes the
                // stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            }
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            listener.activity.runOnUiThread(new SaveSuccessTask(this));
        } catch (final Exception e) {
            e.printStackTrace();
            // Any exception, including a null drawing cache reaching compress or a failed write,
            // shows the failure toast on the main thread.
            listener.activity.runOnUiThread(new SaveFailureTask(this));
        }
    }
}
