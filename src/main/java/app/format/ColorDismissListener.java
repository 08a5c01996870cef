/*
 * Cancel button of the text color picker; closes the dialog, ignoring which button fired.
 */
package app.format;

import android.content.DialogInterface;

public final class ColorDismissListener implements DialogInterface.OnClickListener
{
	
	
	@Override
public void onClick(DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
