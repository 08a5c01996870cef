package colorpicker;

import com.skydoves.colorpickerview.ColorPickerView;

public final class DeferredRedrawTask implements Runnable {
    public final ColorPickerView pickerView;

    public DeferredRedrawTask(ColorPickerView colorPickerView) {
        this.pickerView = colorPickerView;
    }

    @Override
    public final void run() {
        ColorPickerView colorPickerView = this.pickerView;
        // Tells the listener of the color as chosen by the user, then refreshes the flag with it
        // (the library's own flag placement is private to it).
        colorPickerView.fireColorListener(colorPickerView.getColor(), true);
        if (colorPickerView.getFlagView() != null) {
            colorPickerView.getFlagView().onRefresh(colorPickerView.getColorEnvelope());
        }
    }
}
