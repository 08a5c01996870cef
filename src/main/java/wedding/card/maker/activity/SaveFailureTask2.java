/*
 * Posted to the main thread when SaveBitmapTask2 catches an exception; it shows the failed_to_save
 * toast on that task's activity.
 */
package wedding.card.maker.activity;

import android.widget.Toast;

import wedding.card.maker.R;

public final class SaveFailureTask2 implements Runnable {

    public final SaveBitmapTask2 bitmapTask;

    public SaveFailureTask2(final SaveBitmapTask2 bitmapTask) {
        this.bitmapTask = bitmapTask;
    }

    @Override
    public final void run() {
        Toast.makeText(bitmapTask.listener.activity, bitmapTask.listener.activity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
    }
}
