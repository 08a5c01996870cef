/*
 * Saves the second activity's design under the name typed in RenameDialog. A non-cancelable
 * loading dialog stays up while SaveBitmapTask2 runs on a worker thread. A waiting thread joins
 * that worker, then dismisses the dialog and unlocks the sticker view.
 */
package wedding.card.maker.activity;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import dialogs.RenameDialog;
import wedding.card.maker.R;

public final class SaveDesignListener2 implements RenameDialog.TextInputListener {

    public final GreetingsMakerReadyMadeActivity2 activity;

    public SaveDesignListener2(final GreetingsMakerReadyMadeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextEntered(final String text) {
        // Each space becomes an underscore; "Save the Date" is stored as Save_the_Date.
        final String fileName = text.replace(" ", "_");

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setView(R.layout.layout_loading_dialog);

        final AlertDialog dlg = builder.create();
        dlg.show();

        final Thread saveThread = new Thread(new SaveBitmapTask2(this, fileName));
        saveThread.start();

        // The wait runs on its own thread, so the loading dialog shows while the worker saves.
        new Thread(() -> {
            try {
                // join returns once SaveBitmapTask2's run ends, successful or not, because that
                // task catches its own exceptions.
                saveThread.join();
            } catch (final InterruptedException e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show());
                e.printStackTrace();
            } finally {
                dlg.dismiss();
                activity.stickerView.setLocked(false);
            }
        }).start();
    }

    /**
     * Cancelling the name dialog does nothing and writes no file.
     */
    @Override
    public final void onCancelled() {
        
    }
}
