/*
 * OK button of the text input dialog: non-empty input becomes the panel's text, goes to its
 * listener and closes the dialog, while empty input keeps it open with an error on the field.
 */
package app.format;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import wedding.card.maker.R;

public final class TextInputOkListener implements View.OnClickListener
{
	
	public final FormatTextFragment cx;
	
	public final TextInputEditText input;
	public final AlertDialog dialog;
	
	public TextInputOkListener(FormatTextFragment fragment, TextInputEditText edt, AlertDialog alertDialog)
	{
		cx = fragment;
		input = edt;
		dialog = alertDialog;
	}
	
	@Override
	public void onClick(View view)
	{
		TextInputEditText edt = input;
		// Only an exactly empty string is rejected; input of only spaces still passes.
		if (!(edt.getText().toString().equals("")))
		{
			// Saving the text here lets the next edit dialog open already filled with it.
			cx.text = edt.getText().toString();
			cx.listener.onTextEdited(edt.getText().toString());
			dialog.dismiss();
		}
		else
		{
			// Keep the dialog open so the error stays visible
			edt.setError(cx.getString(R.string.enter_text));
		}
	}
}
