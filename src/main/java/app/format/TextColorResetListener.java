/*
 * Neutral button of the text color picker; sends a reset request to the text panel's listener, set
 * when the panel was attached.
 */
package app.format;

import android.content.DialogInterface;

public final class TextColorResetListener implements DialogInterface.OnClickListener
{
	
	public final FormatTextFragment cx;
	
	public TextColorResetListener(FormatTextFragment fragment)
	{
		cx = fragment;
	}
	
	@Override
public void onClick(DialogInterface dialog, int which)
	{
		cx.listener.onTextColorReset();
	}
}
