package app.format;

/**
 * Positive button of the text color dialog. It forwards envelope.a as the color.
 */
public final class TextColorPickListener implements qa.a_2
{
	
	
	public final FormatTextFragment cx;
	
	public TextColorPickListener(FormatTextFragment fragment)
	{
		cx = fragment;
	}
	
	@Override
public void a(oa.b_2 envelope)
	{
		int color = envelope.a;
		cx.listener.onTextColorPicked(color);
	}
}
