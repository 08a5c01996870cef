/*
 * Dismiss listener for GreetingsMakerActivity2: once the attached dialog closes, whether by a tap,
 * a back press or code, stickerFrame.setLocked(false) unlocks the frame.
 */
package listeners;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerActivity2;

public final class GreetingsMaker2StickerDialogDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerActivity2 activity;

    public GreetingsMaker2StickerDialogDismissListener(GreetingsMakerActivity2 activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerFrame.setLocked(false);
    }
}
