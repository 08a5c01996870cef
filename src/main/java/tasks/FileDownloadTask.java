package tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.assets.StoragePaths;

/**
 * Downloads a URL into the app's templates folder off the main thread and hands the local path to
 * its callback on the main thread. A failed download is logged and not handed on.
 */
public final class FileDownloadTask {
    /**
     * A cached pool gives each concurrent download its own thread, with no upper bound on their
     * number.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface DownloadCallback {
        void onDownloaded(String localPath);
    }

    public final Context context;
    public final DownloadCallback callback;

    public FileDownloadTask(Context context, DownloadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The file keeps the URL's extension unless one is given. */
    public void execute(String url) {
        // Example: ".../a/b.png" gives name "b.png" and extension ".png"; a last segment with no
        // dot gives an empty extension.
        String name = url.substring(url.lastIndexOf('/') + 1);
        execute(url, name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
    }

    public void execute(final String url, final String extension) {
        // Hash plus current time keeps two downloads of one URL apart; a negative hashCode prints
        // as unsigned hex, e.g. -1 gives "ffffffff".
        final File file = new File(StoragePaths.getTemplatesDir(context),
                Integer.toHexString(url.hashCode()) + "_" + System.currentTimeMillis() + extension);
        EXECUTOR.execute(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, and never 0 for this non-empty buffer, so the
                // loop stops only at the end.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                Log.e("FileDownloadTask", "download failed: " + url, e);
                // The partial file is removed, and the return means the callback is never called
                // for a failed download.
                file.delete();
                return;
            }
            // The callback runs on the main thread, so it may touch views directly.
            new Handler(Looper.getMainLooper()).post(() -> callback.onDownloaded(file.getAbsolutePath()));
        });
    }
}
