package colorpicker;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;


import com.skydoves.colorpickerview.ColorPickerView;

import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager;

public final class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ColorPickerView pickerView;

    public InitialLayoutListener(ColorPickerView colorPickerView) {
        this.pickerView = colorPickerView;
    }

    @Override
    public final void onGlobalLayout() {
        ColorPickerView colorPickerView = this.pickerView;
        // Removes itself first so the setup runs only on the first layout pass.
        colorPickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Turning off clipping on the parent keeps content drawn outside the picker's bounds
        // visible.
        if (colorPickerView.getParent() != null && (colorPickerView.getParent() instanceof ViewGroup)) {
            ((ViewGroup) colorPickerView.getParent()).setClipChildren(false);
        }
        // With a preference name, the saved color and selector position are restored; otherwise
        // the selector starts near the center.
        if (colorPickerView.getPreferenceName() != null) {
            // Restore the saved color and selector position
            ColorPickerPreferenceManager preferenceStore = ColorPickerPreferenceManager.getInstance(colorPickerView.getContext());
            preferenceStore.getClass();
            if (colorPickerView.getPreferenceName() != null) {
                String preferenceName = colorPickerView.getPreferenceName();
                // Falls back to -1 when no color was saved under name + "_COLOR".
                colorPickerView.setPureColor(preferenceStore.getColor(preferenceName, -1));
                // The default selector point is the view center; a 400x300 picker gives (200,150).
                int measuredWidth = colorPickerView.getMeasuredWidth() / 2;
                int measuredHeight = colorPickerView.getMeasuredHeight() / 2;
                Point point = new Point(measuredWidth, measuredHeight);
                // Saved X and Y fall back to that center when no keys exist.
                Point point2 = preferenceStore.getSelectorPosition(preferenceName, point);
                int selectorX = point2.x;
                Point point3 = preferenceStore.getSelectorPosition(preferenceName, point);
                int selectorY = point3.y;
                // The picker takes the saved color at the saved point, as the selected and the pure
                // color, and tells its listener and flag.
                colorPickerView.moveSelectorPoint(selectorX, selectorY, preferenceStore.getColor(preferenceName, -1));
                return;
            }
            return;
        }
        int measuredWidth2 = colorPickerView.getMeasuredWidth() / 2;
        int measuredHeight2 = colorPickerView.getMeasuredHeight() / 2;
        Point selectorPoint = new Point(measuredWidth2, measuredHeight2);
        // The picker maps the center point onto its palette, takes the palette's color there, and
        // tells its listener and flag.
        colorPickerView.setSelectorPoint(selectorPoint.x, selectorPoint.y);
    }
}
