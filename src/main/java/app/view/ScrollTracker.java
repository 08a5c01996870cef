/*
 * Holds state for tracking scrolls and flings: the context, a fling target, the last pointer,
 * device and source seen, a velocity tracker and a two-entry consumed array. The constructor fills
 * the two listener fields with type-0 instances of ConfigAdapter and JsonSerializer, typed through
 * two marker interfaces that declare no methods.
 */
package app.view;

import android.content.Context;
import android.view.VelocityTracker;

import androidx.core.widget.NestedScrollView;

public final class ScrollTracker {
    public final Context context;
    public final int[] scrollConsumed;
    public int activePointerId;
    public final OnFlingListener callback;
    public final FlingTarget listener;
    public final OnScrollListener flingListener;
    public float flingDistance;

    public int lastDeviceId;
    public int lastSource;
    public VelocityTracker velocityTracker;
    /**
     * Pointer, device and source ids start at -1 so that no real id matches before one is
     * recorded; velocityTracker stays null and flingDistance zero until assigned.
     */
    public ScrollTracker(Context context, FlingTarget nestedScrollingParentHelper) {
        this.activePointerId = -1;
        this.lastDeviceId = -1;
        this.lastSource = -1;
        this.scrollConsumed = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.listener = nestedScrollingParentHelper;
        // This field is typed OnScrollListener despite its name; with type 0, its validation falls
        // to the default non-empty String rule.
        this.flingListener = new ConfigAdapter(0);
        this.callback = new JsonSerializer(0);
    }

    public interface OnScrollListener {
    }

    public interface OnFlingListener {
    }
}
