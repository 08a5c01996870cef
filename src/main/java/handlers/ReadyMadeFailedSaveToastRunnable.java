/*
 * Shows the short failed_to_save toast on a GreetingsMakerReadyMadeActivity, wrapped as a Runnable
 * so it can be posted to the main thread.
 */
package handlers;

import android.widget.Toast;

import wedding.card.maker.R;
import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity;

public final class ReadyMadeFailedSaveToastRunnable implements Runnable {
    public final GreetingsMakerReadyMadeActivity activity;

    public ReadyMadeFailedSaveToastRunnable(GreetingsMakerReadyMadeActivity activity) {
        this.activity = activity;
    }

    /**
     * Toast.makeText throws on a thread without a Looper, so this must run on the main thread.
     */
    public final void run() {
        Toast.makeText(this.activity, this.activity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
    }
}
