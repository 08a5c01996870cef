/*
 * On click, dismisses the AlertDialog passed to the constructor, which in turn triggers any
 * OnDismissListener set on that dialog.
 */
package sg;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListenerL implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListenerL(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
