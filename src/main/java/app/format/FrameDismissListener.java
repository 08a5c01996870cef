/*
 * Cancel button of the frame color picker; closes it, leaving the frame color unchanged.
 */
package app.format;

import android.content.DialogInterface;

public final class FrameDismissListener implements DialogInterface.OnClickListener
{
	
	@Override
public void onClick(DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
