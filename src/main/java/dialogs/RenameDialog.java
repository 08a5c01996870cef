/*
 * A dialog fragment with a text field, an OK control and a cancel control. OK with non-blank text
 * closes the dialog and passes the trimmed text to the listener. Cancel closes the dialog and
 * calls onCancelled.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import wedding.card.maker.R;

/**
 * Asks for a name and hands it to its listener.
 */
public class RenameDialog extends DialogFragment {

    public interface TextInputListener {
        void onTextEntered(String text);

        void onCancelled();
    }

    public final TextInputListener listener;

    public RenameDialog(TextInputListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(R.layout.dialog_text_input).create();
        // The buttons are looked up and wired in the show listener, because the views of a layout
        // given through setView are only found after the dialog is shown.
        dialog.setOnShowListener(d -> {
            EditText input = dialog.findViewById(R.id.dialog_edit_text);
            TextView ok = dialog.findViewById(R.id.txt_dialog_add_txt_ok);
            TextView cancel = dialog.findViewById(R.id.txt_dialog_add_txt_cancel);
            ok.setOnClickListener(v -> {
                String text = input.getText().toString().trim();
                // Blank text keeps the dialog open and marks the field with an error, so OK never
                // passes an empty string to onTextEntered.
                if (text.isEmpty()) {
                    input.setError(getString(R.string.enter_text));
                    return;
                }
                dismiss();
                listener.onTextEntered(text);
            });
            cancel.setOnClickListener(v -> {
                dismiss();
                listener.onCancelled();
            });
        });
        return dialog;
    }
}
