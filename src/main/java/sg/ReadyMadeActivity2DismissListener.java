/*
 * Unlocks GreetingsMakerReadyMadeActivity2's stickerView on dialog dismissal by calling
 * setLocked(false); the callback fires alike for button taps, back presses and a programmatic
 * dismiss.
 */
package sg;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity2;

public final class ReadyMadeActivity2DismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerReadyMadeActivity2 activity;

    public ReadyMadeActivity2DismissListener(GreetingsMakerReadyMadeActivity2 activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
