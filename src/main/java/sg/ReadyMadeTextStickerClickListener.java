/*
 * Confirms the add-text dialog of GreetingsMakerReadyMadeActivity. An empty field gets the
 * enter_text error and the dialog stays open. Otherwise the text becomes a TextSticker with a
 * transparent background drawable, the first font in FontRegistry.fonts, black colour and centred
 * alignment. The sticker is resized and added to stickerView, and the dialog closes.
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
import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity;
import wedding.card.maker.sticker.TextSticker;

public final class ReadyMadeTextStickerClickListener implements View.OnClickListener {
    public final GreetingsMakerReadyMadeActivity activity;
    public final AlertDialog dialog;
    public final TextInputEditText input;

    public ReadyMadeTextStickerClickListener(GreetingsMakerReadyMadeActivity greetingsMakerReadyMadeActivity, TextInputEditText textInputEditText, AlertDialog alertDialog) {
        this.activity = greetingsMakerReadyMadeActivity;
        this.input = textInputEditText;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        TextInputEditText textInputEditText = this.input;
        // Only the exact empty string is refused; text of only spaces is accepted as a sticker.
        boolean equals = textInputEditText.getText().toString().equals("");
        GreetingsMakerReadyMadeActivity greetingsMakerReadyMadeActivity = this.activity;
        if (!equals) {
            String obj = textInputEditText.getText().toString();
            StringBuilder sb = new StringBuilder();
            // The id is the millisecond clock, an underscore, then the text: 1234 ms and Hello
            // give 1234_Hello.
            sb.append(System.currentTimeMillis());
            sb.append("_");
            sb.append(obj);
            TextSticker textSticker = new TextSticker(greetingsMakerReadyMadeActivity, sb.toString(), obj);
            textSticker.setDrawable(greetingsMakerReadyMadeActivity.getDrawable(R.drawable.sticker_transparent_background));
            textSticker.text = obj;
            // fonts[0] throws ArrayIndexOutOfBoundsException if the registry is empty.
            FontModel fontModel = FontRegistry.fonts[0];
            textSticker.setTypeface(ResourcesCompat.getFont(greetingsMakerReadyMadeActivity, fontModel.fontId), fontModel.fontName);
            textSticker.setTextColor(Color.BLACK);
            textSticker.textAlignment = Layout.Alignment.ALIGN_CENTER;
            // resizeText is called last, once the text, typeface, colour and alignment are in
            // place.
            textSticker.resizeText();
            greetingsMakerReadyMadeActivity.stickerView.addSticker(textSticker);
        } else {
            textInputEditText.setError(greetingsMakerReadyMadeActivity.getString(R.string.enter_text));
            // The dialog stays open, so the prompt is seen and text can be entered.
            return;
        }
        // The dialog closes once the text is added.
        this.dialog.dismiss();
    }
}
