/*
 * Dismiss listener for GreetingsMakerReadyMadeActivity2 that calls setLocked(false) on its
 * stickerView, so the view is left unlocked after the dialog closes, whatever closed it.
 */
package listeners;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity2;

public final class ReadyMadeActivity2TextDialogDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerReadyMadeActivity2 activity;

    public ReadyMadeActivity2TextDialogDismissListener(GreetingsMakerReadyMadeActivity2 activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
