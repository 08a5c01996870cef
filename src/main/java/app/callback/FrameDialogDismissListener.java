/*
 * Unlocks the editor view when a dialog closes: any dismissal of the dialog this listener is
 * attached to passes false to the GreetingsMakerActivity's stickerView.setLocked.
 */
package app.callback;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerActivity;

public final class FrameDialogDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerActivity activity;

    public FrameDialogDismissListener(GreetingsMakerActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
