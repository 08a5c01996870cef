/*
 * Attached as a dialog's dismiss listener, it calls setLocked(false) on the
 * GreetingsMakerActivity's stickerView each time that dialog is dismissed, by any route.
 */
package app.callback;

import android.content.DialogInterface;

import wedding.card.maker.activity.GreetingsMakerActivity;

public final class StickerDialogDismissListener implements DialogInterface.OnDismissListener {
    public final GreetingsMakerActivity activity;

    public StickerDialogDismissListener(GreetingsMakerActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.stickerView.setLocked(false);
    }
}
