/*
 * Attached to a GreetingsMakerReadyMadeActivity2 dialog, it passes false to stickerView.setLocked
 * once that dialog is dismissed, whether the user or code closed it.
 */
package sg;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity2;

public final class ReadyMadeActivity2ResetDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerReadyMadeActivity2 activity;

    public ReadyMadeActivity2ResetDismissListener(GreetingsMakerReadyMadeActivity2 activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
