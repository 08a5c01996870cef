package wedding.card.maker.activity;

import android.content.Intent;
import android.widget.Toast;

import wedding.card.maker.R;

/**
 * Posted to the UI thread after a save; shows a toast and opens the completion screen.
 */
public final class SaveSuccessTask implements Runnable {

    public final SaveBitmapTask bitmapTask;

    public SaveSuccessTask(final SaveBitmapTask bitmapTask) {
        this.bitmapTask = bitmapTask;
    }

    @Override
    public final void run() {
        Toast.makeText(bitmapTask.listener.activity, bitmapTask.listener.activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
        final Intent intent = new Intent(bitmapTask.listener.activity, DesignCompleteActivity.class);
        // Carries the ready-made model on to the next screen under "MODEL".
        intent.putExtra("MODEL", bitmapTask.listener.activity.readyMadeModel);
        bitmapTask.listener.activity.startActivity(intent);
    }
}
