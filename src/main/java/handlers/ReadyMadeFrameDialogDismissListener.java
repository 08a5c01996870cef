/*
 * Clears the lock on a GreetingsMakerReadyMadeActivity's stickerView whenever the dialog it
 * listens to is dismissed, whether by a button, a back press or code.
 */
package handlers;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity;

public final class ReadyMadeFrameDialogDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerReadyMadeActivity activity;

    public ReadyMadeFrameDialogDismissListener(GreetingsMakerReadyMadeActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
