package app.relaunch.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CutoutInsetsListenerTest {

    static ConstraintLayout.LayoutParams closeAfterCutout(Rect cutout, int buttonLeft) {
        RelaunchPremiumActivity activity = new RelaunchPremiumActivity();
        ConstraintLayout root = new ConstraintLayout(RuntimeEnvironment.getApplication());
        activity.buttonClose = new View(root.getContext());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(80, 80);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(activity.buttonClose, params);
        activity.buttonClose.layout(buttonLeft, 0, buttonLeft + 80, 80);
        WindowInsets insets = new WindowInsets.Builder()
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 60, 0, 0), null, cutout, null, null)).build();
        new CutoutInsetsListener(activity).onApplyWindowInsets(activity.buttonClose, insets);
        return (ConstraintLayout.LayoutParams) activity.buttonClose.getLayoutParams();
    }

    @Test
    public void theCloseButtonMovesToTheSideAwayFromTheCutout() {
        ConstraintLayout.LayoutParams left = closeAfterCutout(new Rect(0, 0, 60, 60), 0);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, left.endToEnd);
        assertEquals(ConstraintLayout.LayoutParams.UNSET, left.startToStart);

        ConstraintLayout.LayoutParams right = closeAfterCutout(new Rect(1000, 0, 1080, 60), 1000);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, right.startToStart);
        assertEquals(ConstraintLayout.LayoutParams.UNSET, right.endToEnd);

        ConstraintLayout.LayoutParams clear = closeAfterCutout(new Rect(500, 0, 580, 60), 0);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, clear.startToStart);
        assertEquals(ConstraintLayout.LayoutParams.UNSET, clear.endToEnd);
    }
}
