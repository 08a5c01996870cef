/*
 * Shows the short failed_to_save toast on a GreetingsMakerReadyMadeActivity2; as a Runnable it can
 * be posted to the main thread, where Toast.makeText must run.
 */
package sg;

import android.widget.Toast;

import wedding.card.maker.R;
import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity2;

public final class ReadyMadeFailedSaveToastRunnable implements Runnable {
    public final GreetingsMakerReadyMadeActivity2 activity;

    public ReadyMadeFailedSaveToastRunnable(GreetingsMakerReadyMadeActivity2 activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, this.activity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
    }
}
