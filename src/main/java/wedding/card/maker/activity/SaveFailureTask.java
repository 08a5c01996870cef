/*
 * Runs on the main thread via runOnUiThread after SaveBitmapTask catches an exception, and shows
 * the failed_to_save toast on that task's activity.
 */
package wedding.card.maker.activity;

import android.widget.Toast;

import wedding.card.maker.R;

public final class SaveFailureTask implements Runnable {

    public final SaveBitmapTask bitmapTask;

    public SaveFailureTask(final SaveBitmapTask bitmapTask) {
        this.bitmapTask = bitmapTask;
    }

    @Override
    public final void run() {
        Toast.makeText(bitmapTask.listener.activity, bitmapTask.listener.activity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
    }
}
