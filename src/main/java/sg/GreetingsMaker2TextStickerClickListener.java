/*
 * Handles the confirm button of an add-text dialog in GreetingsMakerActivity2. onClick reads the
 * TextInputEditText: empty text sets an error on the field and leaves the dialog open, while any
 * other text becomes a TextSticker2 added to the activity's stickerFrame. After the sticker is
 * added, the frame's operationListener is told the stickers changed, and only then is the dialog
 * dismissed.
 */
package sg;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import utils.DimensionUtils;
import wedding.card.maker.R;
import wedding.card.maker.activity.GreetingsMakerActivity2;
import wedding.card.maker.mysticker.ComponentInfo;
import wedding.card.maker.mysticker.TextSticker2;

public final class GreetingsMaker2TextStickerClickListener implements View.OnClickListener {
    public final GreetingsMakerActivity2 activity;
    public final AlertDialog dialog;
    public final TextInputEditText input;

    public GreetingsMaker2TextStickerClickListener(GreetingsMakerActivity2 greetingsMakerActivity2, TextInputEditText textInputEditText, AlertDialog alertDialog) {
        this.activity = greetingsMakerActivity2;
        this.input = textInputEditText;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        TextInputEditText textInputEditText = this.input;
        // Only the exact empty string is rejected, so a single space passes and becomes a sticker.
        boolean equals = textInputEditText.getText().toString().equals("");
        GreetingsMakerActivity2 greetingsMakerActivity2 = this.activity;
        if (!equals) {
            // The ComponentInfo carries the entered text, Color.BLACK and the font file
            // arbutusslabregular.ttf, with the remaining positional values fixed.
            TextSticker2 textSticker2 = new TextSticker2(greetingsMakerActivity2, new ComponentInfo(0.0f, 0.0f, DimensionUtils.dpToPx(greetingsMakerActivity2, 200.0f), DimensionUtils.dpToPx(greetingsMakerActivity2, 200.0f), 1, false, 1.0f, 0.0f, textInputEditText.getText().toString(), Color.BLACK, "arbutusslabregular.ttf", false, false, false, false, false, false, 0, 0, "", 0));
            greetingsMakerActivity2.stickerFrame.addTextSticker(textSticker2);
            greetingsMakerActivity2.stickerFrame.operationListener.onStickerChanged();
        } else {
            textInputEditText.setError(greetingsMakerActivity2.getString(R.string.enter_text));
            // The dialog stays open, so the prompt is seen and text can be entered.
            return;
        }
        // The dialog closes once the text is added.
        this.dialog.dismiss();
    }
}
