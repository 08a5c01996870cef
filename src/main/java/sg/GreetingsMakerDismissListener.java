/*
 * Calls setLocked(false) on GreetingsMakerActivity's stickerView when the dialog it is attached to
 * closes, so the view ends up unlocked once the dialog is gone.
 */
package sg;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerActivity;

public final class GreetingsMakerDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerActivity activity;

    public GreetingsMakerDismissListener(GreetingsMakerActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
