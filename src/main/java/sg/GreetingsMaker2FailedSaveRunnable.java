/*
 * Reports a failed save in GreetingsMakerActivity2: it shows the short failed_to_save toast, then
 * dismisses the activity's loadingDialog.
 */
package sg;

import android.widget.Toast;

import wedding.card.maker.R;
import wedding.card.maker.activity.GreetingsMakerActivity2;

public final class GreetingsMaker2FailedSaveRunnable implements Runnable {
    public final GreetingsMakerActivity2 activity;

    public GreetingsMaker2FailedSaveRunnable(GreetingsMakerActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Toast.makeText throws on a thread without a Looper, so post this to the main thread rather
     * than run it on a worker.
     */
    public final void run() {
        GreetingsMakerActivity2 greetingsMakerActivity2 = this.activity;
        Toast.makeText(greetingsMakerActivity2, greetingsMakerActivity2.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
        greetingsMakerActivity2.loadingDialog.dismiss();
    }
}
