/*
 * Receives the name typed in RenameDialog and saves the current design under it. It shows a
 * non-cancelable loading dialog and runs SaveBitmapTask on a worker thread. A second thread waits
 * for that worker, then dismisses the dialog and unlocks the sticker view. Whether the save
 * succeeded is reported by SaveBitmapTask's own success or failure step, not here.
 */
package wedding.card.maker.activity;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import dialogs.RenameDialog;
import wedding.card.maker.R;

public final class SaveDesignListener implements RenameDialog.TextInputListener {

    public final GreetingsMakerReadyMadeActivity activity;

    public SaveDesignListener(final GreetingsMakerReadyMadeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEntered(final String text) {
        // Spaces become underscores, so "Our Big Day" is saved as Our_Big_Day; every other
        // character is kept as typed.
        final String fileName = text.replace(" ", "_");

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setView(R.layout.layout_loading_dialog);

        final AlertDialog dlg = builder.create();
        dlg.show();

        final Thread saveThread = new Thread(new SaveBitmapTask(this, fileName));
        saveThread.start();

        // The wait runs on its own thread, so the loading dialog shows while the worker saves.
        new Thread(() -> {
            try {
                // Waits until the save finishes, so the dialog is dismissed right after.
                saveThread.join();
            } catch (final InterruptedException e) {
                // This toast appears only when the wait is interrupted; a failed save reports
                // itself through SaveFailureTask.
                activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show());
                e.printStackTrace();
            } finally {
                dlg.dismiss();
                activity.stickerView.setLocked(false);
            }
        }).start();
    }

    /**
     * Cancelling the name dialog does nothing, so no file is written.
     */
    @Override
    public final void onCancelled() {
        
    }
}
