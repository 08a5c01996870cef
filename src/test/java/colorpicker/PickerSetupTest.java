package colorpicker;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickerSetupTest {

    @Test
    public void aNamedPickerRestoresItsSavedColorAndPointAndTellsItsListener() {
        ColorPickerPreferenceManager.getInstance(RuntimeEnvironment.getApplication())
                .setColor("frame", 0xFF336699).setSelectorPosition("frame", new Point(12, 34));
        ColorPickerView picker = new ColorPickerView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        List<String> told = new ArrayList<>();
        picker.setColorListener((ColorEnvelopeListener) (envelope, fromUser) -> told.add(Integer.toHexString(envelope.getColor()) + " " + fromUser));
        picker.setPreferenceName("frame");
        new InitialLayoutListener(picker).onGlobalLayout();
        assertEquals(0xFF336699, picker.getColor());
        assertEquals(new Point(12, 34), picker.getSelectedPoint());

        new DeferredRedrawTask(picker).run();
        assertEquals(List.of("ff336699 false", "ff336699 true"), told);
    }
}
