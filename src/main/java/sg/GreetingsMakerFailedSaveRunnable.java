/*
 * Reports a failed save in GreetingsMakerActivity by showing the short failed_to_save toast and
 * then closing the activity's loadingDialog.
 */
package sg;

import android.widget.Toast;

import wedding.card.maker.R;
import wedding.card.maker.activity.GreetingsMakerActivity;

public final class GreetingsMakerFailedSaveRunnable implements Runnable {
    public final GreetingsMakerActivity activity;

    public GreetingsMakerFailedSaveRunnable(GreetingsMakerActivity activity) {
        this.activity = activity;
    }

    /**
     * Toast.makeText throws on a thread without a Looper, so post this to the main thread.
     */
    public final void run() {
        GreetingsMakerActivity greetingsMakerActivity = this.activity;
        Toast.makeText(greetingsMakerActivity, greetingsMakerActivity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
        greetingsMakerActivity.loadingDialog.dismiss();
    }
}
