/*
 * Dismiss listener that passes false to setLocked on the GreetingsMakerReadyMadeActivity's
 * stickerView, so the view is unlocked after the dialog closes however it was closed.
 */
package handlers;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity;

public final class ReadyMadeTextDialogDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerReadyMadeActivity activity;

    public ReadyMadeTextDialogDismissListener(GreetingsMakerReadyMadeActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
