/*
 * Cancel button of the text input dialog; it keeps that dialog and dismisses it, discarding the
 * typed text.
 */
package app.format;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class TextInputCancelListener implements View.OnClickListener
{
	public final AlertDialog dialog;
	
	public TextInputCancelListener(AlertDialog alertDialog)
	{
		dialog = alertDialog;
	}
	
	@Override
public void onClick(View view) {
		dialog.dismiss();
	}
}
