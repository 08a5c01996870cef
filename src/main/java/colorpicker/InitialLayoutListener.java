package colorpicker;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.o_2;

import com.skydoves.colorpickerview.ColorPickerView;

import preferences.PickerPreferenceStore;
import util.DimensionUtils;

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
        int pickerFlag = ColorPickerView.w;
        // Turning off clipping on the parent keeps content drawn outside the picker's bounds
        // visible.
        if (colorPickerView.getParent() != null && (colorPickerView.getParent() instanceof ViewGroup)) {
            ((ViewGroup) colorPickerView.getParent()).setClipChildren(false);
        }
        // With a preference name, the saved color and selector position are restored; otherwise
        // the selector starts near the center.
        if (colorPickerView.getPreferenceName() != null) {
            // Restore the saved color and selector position
            PickerPreferenceStore preferenceStore = colorPickerView.v;
            preferenceStore.getClass();
            if (colorPickerView.getPreferenceName() != null) {
                String preferenceName = colorPickerView.getPreferenceName();
                // Falls back to -1 when no color was saved under name + "_COLOR".
                colorPickerView.setPureColor(preferenceStore.sharedPreferences.getInt(preferenceName + "_COLOR", -1));
                // The default selector point is the view center; a 400x300 picker gives (200,150).
                int measuredWidth = colorPickerView.getMeasuredWidth() / 2;
                int measuredHeight = colorPickerView.getMeasuredHeight() / 2;
                Point point = new Point(measuredWidth, measuredHeight);
                String keyX = o_2.b(preferenceName, "_SELECTOR_X");
                int defaultX = point.x;
                SharedPreferences sharedPreferences = preferenceStore.sharedPreferences;
                // Saved X and Y fall back to that center when no keys exist.
                int savedX = sharedPreferences.getInt(keyX, defaultX);
                int savedY = sharedPreferences.getInt(o_2.b(preferenceName, "_SELECTOR_Y"), point.y);
                Point point2 = new Point(savedX, savedY);
                int selectorX = point2.x;
                String keyX2 = o_2.b(preferenceName, "_SELECTOR_X");
                int defaultX2 = point.x;
                SharedPreferences sharedPreferences2 = preferenceStore.sharedPreferences;
                int savedX2 = sharedPreferences2.getInt(keyX2, defaultX2);
                int savedY2 = sharedPreferences2.getInt(o_2.b(preferenceName, "_SELECTOR_Y"), point.y);
                Point point3 = new Point(savedX2, savedY2);
                int selectorY = point3.y;
                // Both fields receive the same saved color, again defaulting to -1.
                colorPickerView.d = colorPickerView.c = preferenceStore.sharedPreferences.getInt(preferenceName + "_COLOR", -1);
                colorPickerView.e_4 = new Point(selectorX, selectorY);
                // This call order is kept the same in both branches.
                colorPickerView.i(selectorX, selectorY);
                colorPickerView.e(colorPickerView.getColor(), false);
                colorPickerView.g(colorPickerView.e_4);
                return;
            }
            return;
        }
        int measuredWidth2 = colorPickerView.getMeasuredWidth() / 2;
        int measuredHeight2 = colorPickerView.getMeasuredHeight() / 2;
        // The center point passes through DimensionUtils.resolveColorPoint before the color is
        // read at the result.
        Point selectorPoint = DimensionUtils.resolveColorPoint(colorPickerView, new Point(measuredWidth2, measuredHeight2));
        // Both fields take the value f returns at the resolved point.
        colorPickerView.d = colorPickerView.c = colorPickerView.f(selectorPoint.x, selectorPoint.y);
        colorPickerView.e_4 = new Point(selectorPoint.x, selectorPoint.y);
        colorPickerView.i(selectorPoint.x, selectorPoint.y);
        colorPickerView.e(colorPickerView.getColor(), false);
        colorPickerView.g(colorPickerView.e_4);
    }
}
