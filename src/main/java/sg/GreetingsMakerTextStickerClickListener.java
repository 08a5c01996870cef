/*
 * Handles the confirm button of an add-text dialog in GreetingsMakerActivity. Empty input gets an
 * error and keeps the dialog open. Otherwise a TextSticker is given a transparent background, the
 * first registered font, black text and centre alignment, is resized, and is added to stickerView.
 * The activity's model then gets fresh JSON from buildJson and is updated, pending is set, and the
 * dialog is dismissed.
 */
package sg;

import android.graphics.Color;
import android.text.Layout;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import app.assets.FontRegistry;
import androidx.core.content.res.ResourcesCompat;
import wedding.card.maker.Models.FontModel;
import wedding.card.maker.R;
import wedding.card.maker.activity.GreetingsMakerActivity;
import wedding.card.maker.sticker.TextSticker;

public final class GreetingsMakerTextStickerClickListener implements View.OnClickListener {
    public final GreetingsMakerActivity activity;
    public final AlertDialog dialog;
    public final TextInputEditText input;

    public GreetingsMakerTextStickerClickListener(GreetingsMakerActivity greetingsMakerActivity, TextInputEditText textInputEditText, AlertDialog alertDialog) {
        this.activity = greetingsMakerActivity;
        this.input = textInputEditText;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        TextInputEditText textInputEditText = this.input;
        // Only "" is refused, so text made only of spaces still becomes a sticker.
        boolean equals = textInputEditText.getText().toString().equals("");
        GreetingsMakerActivity greetingsMakerActivity = this.activity;
        if (!equals) {
            String obj = textInputEditText.getText().toString();
            StringBuilder sb = new StringBuilder();
            // The sticker id is the current time in milliseconds, an underscore, then the text; at
            // 1234 ms the text Hi gives 1234_Hi.
            sb.append(System.currentTimeMillis());
            sb.append("_");
            sb.append(obj);
            TextSticker textSticker = new TextSticker(greetingsMakerActivity, sb.toString(), obj);
            textSticker.setDrawable(greetingsMakerActivity.getDrawable(R.drawable.sticker_transparent_background));
            textSticker.text = obj;
            // Index 0 requires FontRegistry.fonts to hold at least one entry, or this throws
            // ArrayIndexOutOfBoundsException.
            FontModel fontModel = FontRegistry.fonts[0];
            textSticker.setTypeface(ResourcesCompat.getFont(greetingsMakerActivity, fontModel.fontId), fontModel.fontName);
            textSticker.setTextColor(Color.BLACK);
            textSticker.textAlignment = Layout.Alignment.ALIGN_CENTER;
            // resizeText runs only after the text, typeface, colour and alignment have all been
            // set.
            textSticker.resizeText();
            greetingsMakerActivity.stickerView.addSticker(textSticker);
            greetingsMakerActivity.model.json = greetingsMakerActivity.buildJson();
            greetingsMakerActivity.model.update(greetingsMakerActivity);
            greetingsMakerActivity.stickerView.getCurrentSticker();
            // The check only guards the assignment, so pending is true afterwards either way.
            if (!greetingsMakerActivity.pending) {
                greetingsMakerActivity.pending = true;
            }
        } else {
            textInputEditText.setError(greetingsMakerActivity.getString(R.string.enter_text));
            // The dialog stays open, so the prompt is seen and text can be entered.
            return;
        }
        this.dialog.dismiss();
    }
}
