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
        // Repeats the closing e and g calls from layout setup, but passes true to e.
        colorPickerView.e(colorPickerView.getColor(), true);
        colorPickerView.g(colorPickerView.e_4);
    }
}
