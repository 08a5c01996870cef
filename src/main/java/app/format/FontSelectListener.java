/*
 * Handles a tap on a row of the font list dialog: takes that row's font from the adapter and hands
 * it to the text panel and its listener.
 */
package app.format;

import android.content.DialogInterface;

import app.adapter.FontAdapter;
import wedding.card.maker.Models.FontModel;

public final class FontSelectListener implements DialogInterface.OnClickListener
{
	
	public final FormatTextFragment fragment;
	
	public final FontAdapter adapter;
	
	public FontSelectListener(FormatTextFragment textFragment, FontAdapter fontAdapter)
	{
		fragment = textFragment;
		adapter = fontAdapter;
	}
	
	@Override
public void onClick(DialogInterface dialog, int which)
	{
		FontModel model = adapter.getItem(which);
		// Storing the name lets the next opening of the font dialog look up this font and mark it
		// as selected.
		fragment.fontName = model.fontName;

		fragment.listener.onFontSelected(model);
	}
}
