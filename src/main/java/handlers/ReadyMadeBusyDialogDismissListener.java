/*
 * Dismiss listener for a GreetingsMakerReadyMadeActivity dialog that clears the stickerView lock
 * by calling setLocked(false).
 */
package handlers;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity;

public final class ReadyMadeBusyDialogDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerReadyMadeActivity activity;

    public ReadyMadeBusyDialogDismissListener(GreetingsMakerReadyMadeActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every dismissal, including a back press or a dismiss call from code, not only a
     * button tap.
     */
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
