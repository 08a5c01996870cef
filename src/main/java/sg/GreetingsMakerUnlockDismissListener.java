/*
 * Dismiss listener for GreetingsMakerActivity dialogs: each dismissal, however triggered, runs
 * stickerView.setLocked(false), so the view is unlocked after the dialog closes.
 */
package sg;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerActivity;

public final class GreetingsMakerUnlockDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerActivity activity;

    public GreetingsMakerUnlockDismissListener(GreetingsMakerActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
