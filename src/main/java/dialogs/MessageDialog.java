/*
 * An alert dialog that shows the given message with one positive button, labelled with the
 * platform's OK string, which closes it.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message with an OK button.
 */
public class MessageDialog extends AlertDialog {
    public MessageDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
