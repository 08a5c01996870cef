/*
 * Cancel button of the font list dialog; dismisses it without changing the font.
 */
package app.format;

import android.content.DialogInterface;

public final class FontDismissListener implements DialogInterface.OnClickListener
{
	
	@Override
public void onClick(DialogInterface dialog, final int which)
	{
		dialog.dismiss();
	}
}
