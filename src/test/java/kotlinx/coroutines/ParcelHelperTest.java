/*
 * Tests helpers on ParcelHelper: a sticker flip run through onActionUp, safe-parcel string fields,
 * delay rounding, SQL placeholders, pooling-container notification and job cancellation. The flip
 * test maps points through the sticker's matrix before and after the call and compares them.
 */
package kotlinx.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.poolingcontainer.PoolingContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import overlay.DrawableSticker;
import wedding.card.maker.sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
public class ParcelHelperTest {

    @Test
    public void theFlipIconMirrorsTheSelectedStickerAboutItsMiddle() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication(), null);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(200, 100);
        DrawableSticker sticker = new DrawableSticker(drawable, 0);
        view.addSticker(sticker);
        // The helper acts on the view's handlingSticker, so it is set directly instead of by
        // touch.
        view.handlingSticker = sticker;
        // The top-left and top-right corners of the 200-wide sticker, mapped to view coordinates
        // before the flip.
        float[] corners = {0, 0, 200, 0};
        sticker.matrix.mapPoints(corners);
        new ParcelHelper().onActionUp(view, null);
        float[] left = {0, 0};
        sticker.matrix.mapPoints(left);
        // After mirroring about the middle, the old top-left lands where the top-right was.
        assertEquals(corners[2], left[0], 0.01);
        assertEquals(corners[3], left[1], 0.01);
        assertTrue(sticker.flipped);
    }

    @Test
    public void safeParcelFieldsCarryTheirIdAndLengthAndNullsFollowWithNpe() {
        Parcel parcel = Parcel.obtain();
        ParcelHelper.writeString(parcel, 2, "card", false);
        // Field 3 is null with true and becomes a bare header; field 4 (null with false) and the
        // null list write nothing, as the reads below show.
        ParcelHelper.writeString(parcel, 3, null, true);
        ParcelHelper.writeString(parcel, 4, null, false);
        ParcelHelper.writeStringList(parcel, 5, null);
        parcel.setDataPosition(0);
        // The header keeps 0xFFFF in its high half, meaning a separate length int follows, and the
        // field id 2 in its low half.
        assertEquals(0xFFFF0002, parcel.readInt());
        int length = parcel.readInt();
        int start = parcel.dataPosition();
        assertEquals("card", parcel.readString());
        assertEquals(parcel.dataPosition() - start, length);
        // The null field 3 is only a header: id 3, with a length of zero in the high half.
        assertEquals(3, parcel.readInt());
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
    }

    @Test
    public void delaysRoundDownByAStepThatGrowsWithThem() {
        // Worked values: -5 gives 0, 99 gives 80, 1234 gives 1200, 49999 gives 45000 and 60000
        // gives 50000, so larger delays are rounded to coarser steps.
        assertEquals(List.of(0L, 80L, 1200L, 45000L, 50000L),
                Arrays.asList(ParcelHelper.roundDelay(-5), ParcelHelper.roundDelay(99), ParcelHelper.roundDelay(1234),
                        ParcelHelper.roundDelay(49999), ParcelHelper.roundDelay(60000)));
        StringBuilder sql = new StringBuilder("IN (");
        ParcelHelper.appendPlaceholders(sql, 3);
        // Three placeholders are joined by commas, with no trailing comma and no closing bracket;
        // a count of zero appends nothing.
        ParcelHelper.appendPlaceholders(sql, 0);
        assertEquals("IN (?,?,?", sql.toString());
    }

    @Test
    public void releasingAPoolingContainerTellsEveryViewsListeners() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(parent.getContext());
        parent.addView(child);
        List<String> released = new ArrayList<>();
        PoolingContainer.addPoolingContainerListener(parent, () -> released.add("parent"));
        PoolingContainer.addPoolingContainerListener(child, () -> released.add("child first"));
        PoolingContainer.addPoolingContainerListener(child, () -> released.add("child last"));
        ParcelHelper.notifyPoolingContainers(parent);
        // The parent's listener runs first, and the listeners on one view run newest first.
        assertEquals(List.of("parent", "child last", "child first"), released);

        CompletableJob job = JobKt.Job(null);
        // Cancelling with a null cause still leaves the job inactive.
        ParcelHelper.cancelJob(job, null);
        assertFalse(job.isActive());
    }
}
