/*
 * Confirms an add-text dialog in GreetingsMakerReadyMadeActivity2. Empty input sets an error on
 * the field and returns with the dialog still open. Any other text becomes a TextSticker whose id
 * joins the current time in milliseconds and the text. The sticker gets the arbutusslabregular.ttf
 * font, looked up through FontRegistry.findFontId, is resized and added to stickerView, and the
 * dialog is then dismissed.
 */
package sg;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.res.ResourcesCompat;

import app.assets.FontRegistry;
import wedding.card.maker.R;
import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity2;
import wedding.card.maker.sticker.TextSticker;

public final class ReadyMadeActivity2TextStickerClickListener implements View.OnClickListener {
    public final GreetingsMakerReadyMadeActivity2 activity;
    public final AlertDialog dialog;
    public final TextInputEditText input;

    public ReadyMadeActivity2TextStickerClickListener(GreetingsMakerReadyMadeActivity2 greetingsMakerReadyMadeActivity2, TextInputEditText textInputEditText, AlertDialog alertDialog) {
        this.activity = greetingsMakerReadyMadeActivity2;
        this.input = textInputEditText;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        TextInputEditText textInputEditText = this.input;
        boolean equals = textInputEditText.getText().toString().equals("");
        GreetingsMakerReadyMadeActivity2 greetingsMakerReadyMadeActivity2 = this.activity;
        if (!equals) {
            String text = textInputEditText.getText().toString();
            // With the clock at 1234 ms and the text Hi, the id is 1234_Hi.
            TextSticker textSticker = new TextSticker(greetingsMakerReadyMadeActivity2, System.currentTimeMillis() + "_" + text, text);
            // Only the typeface is set here; no colour, alignment or background drawable is
            // applied before resizeText.
            textSticker.setTypeface(ResourcesCompat.getFont(greetingsMakerReadyMadeActivity2, FontRegistry.findFontId("arbutusslabregular.ttf")), "arbutusslabregular.ttf");
            textSticker.resizeText();
            greetingsMakerReadyMadeActivity2.stickerView.addSticker(textSticker);
        } else {
            textInputEditText.setError(greetingsMakerReadyMadeActivity2.getString(R.string.enter_text));
            // The dialog stays open, so the prompt is seen and text can be entered.
            return;
        }
        // The dialog closes once the text is added.
        this.dialog.dismiss();
    }
}
