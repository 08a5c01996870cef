package sg;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import utils.DimensionUtils;
import wedding.card.maker.R;
import wedding.card.maker.activity.GreetingsMakerReadyMadeActivity2;
import wedding.card.maker.mysticker.ComponentInfo;
import wedding.card.maker.mysticker.TextSticker2;

/**
 * Add-text click handler for GreetingsMakerReadyMadeActivity2 built on TextSticker2 and
 * ComponentInfo.
 */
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
            greetingsMakerReadyMadeActivity2.getClass();
            // Starts at the origin in a 200dp by 200dp box, black, in arbutusslabregular.ttf, with
            // dp converted to pixels.
            new TextSticker2(greetingsMakerReadyMadeActivity2, new ComponentInfo(0.0f, 0.0f, DimensionUtils.dpToPx(greetingsMakerReadyMadeActivity2, 200.0f), DimensionUtils.dpToPx(greetingsMakerReadyMadeActivity2, 200.0f), 1, false, 0.0f, 0.0f, textInputEditText.getText().toString(), Color.BLACK, "arbutusslabregular.ttf", false, false, false, false, false, false, 0, 0, "", 0));
        } else {
            textInputEditText.setError(greetingsMakerReadyMadeActivity2.getString(R.string.enter_text));
        }
        // The dialog closes whether or not text was entered.
        this.dialog.dismiss();
    }
}
