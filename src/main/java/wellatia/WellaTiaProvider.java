/*
 * Gives the view an outline taken from the chip's ChipDrawable, so the chip's shadow and clipping
 * follow the drawable's shape.
 */
package wellatia;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class WellaTiaProvider extends ViewOutlineProvider {
    public final Chip chip;

    public WellaTiaProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(value = 21)
    public final void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
            return;
        }
        // With no drawable, alpha zero makes the outline fully transparent, so it casts no shadow.
        outline.setAlpha(0.0f);
    }
}
