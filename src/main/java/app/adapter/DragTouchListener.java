package app.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.StackDialog;

/**
 * Starts a drag when the handle is pressed down, so rows move only by the handle.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final ReOrderAdapter adapter;
    public final ReOrderAdapter.ReOrderViewHolder holder;

    public DragTouchListener(ReOrderAdapter adapter, ReOrderAdapter.ReOrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        final ReOrderAdapter adapter;
        final ReOrderAdapter.ReOrderViewHolder holder;
        final StackDialog dialog;
        final ItemTouchHelper touchHelper;

        adapter = this.adapter;
        holder = this.holder;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dialog = (StackDialog) adapter.listener;
            // Without a layer list there is nothing to reorder, so the touch is ignored.
            if (dialog.layerList == null) {
                return false;
            }
            touchHelper = dialog.touchHelper;
            // Dragging is enabled only while the movement flags keep a drag direction
            if ((ItemTouchHelper.Callback.b(196611, touchHelper.q.getLayoutDirection()) & 0xff0000) == 0) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                return false;
            }
            RecyclerView.ViewHolder selected = holder;
            // A holder from another list can't be dragged by this helper.
            if (selected.itemView.getParent() != touchHelper.q) {
                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                return false;
            }
            // A fresh velocity tracker and zeroed offsets make each drag start clean.
            VelocityTracker velocityTracker = touchHelper.s;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            touchHelper.s = VelocityTracker.obtain();
            touchHelper.i = 0.0F;
            touchHelper.h = 0.0F;
            // The state value 2 starts dragging the selected holder.
            touchHelper.p(selected, 2);
        }
        // Always returns false so the touch still reaches the view.
        return false;
    }
}
