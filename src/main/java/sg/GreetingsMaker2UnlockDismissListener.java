/*
 * Dismiss listener for GreetingsMakerActivity2 that passes false to stickerFrame.setLocked
 * whenever its dialog is dismissed, whether by a button, a back press or a dismiss call.
 */
package sg;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerActivity2;

public final class GreetingsMaker2UnlockDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerActivity2 activity;

    public GreetingsMaker2UnlockDismissListener(GreetingsMakerActivity2 activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerFrame.setLocked(false);
    }
}
