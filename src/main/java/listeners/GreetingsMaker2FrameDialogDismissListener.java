/*
 * Dismiss listener for GreetingsMakerActivity2 that acts on stickerFrame, not a stickerView,
 * passing false to its setLocked each time the dialog closes.
 */
package listeners;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerActivity2;

public final class GreetingsMaker2FrameDialogDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerActivity2 activity;

    public GreetingsMaker2FrameDialogDismissListener(GreetingsMakerActivity2 activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerFrame.setLocked(false);
    }
}
