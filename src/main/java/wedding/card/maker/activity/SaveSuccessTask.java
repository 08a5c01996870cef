/*
 * Runs on the main thread after SaveBitmapTask writes the file. It shows the saved toast and opens
 * DesignCompleteActivity with a GreetingsModel in the "MODEL" extra.
 */
package wedding.card.maker.activity;

import android.content.Intent;
import android.widget.Toast;

import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.Models.ReadyMadeModel;

import wedding.card.maker.R;

public final class SaveSuccessTask implements Runnable {

    public final SaveBitmapTask bitmapTask;

    public SaveSuccessTask(final SaveBitmapTask bitmapTask) {
        this.bitmapTask = bitmapTask;
    }

    @Override
    public final void run() {
        Toast.makeText(bitmapTask.listener.activity, bitmapTask.listener.activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
        final Intent intent = new Intent(bitmapTask.listener.activity, DesignCompleteActivity.class);
        final ReadyMadeModel template = bitmapTask.listener.activity.readyMadeModel;
        // The model takes the template's id and json, the typed file name, and savedPath in two
        // places, with zeros and false for the remaining fields.
        intent.putExtra("MODEL", new GreetingsModel(template.id, bitmapTask.fileName, bitmapTask.savedPath, 0, 0, false, 0, 0, 0, template.json, bitmapTask.savedPath));
        bitmapTask.listener.activity.startActivity(intent);
    }
}
