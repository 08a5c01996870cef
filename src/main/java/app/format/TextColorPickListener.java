package app.format;

/**
 * Positive button of the text color dialog. It forwards envelope.getColor() as the color.
 */
public final class TextColorPickListener implements com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
{
	
	
	public final FormatTextFragment cx;
	
	public TextColorPickListener(FormatTextFragment fragment)
	{
		cx = fragment;
	}
	
	@Override
public void onColorSelected(com.skydoves.colorpickerview.ColorEnvelope envelope, boolean fromUser)
	{
		int color = envelope.getColor();
		cx.listener.onTextColorPicked(color);
	}
}
