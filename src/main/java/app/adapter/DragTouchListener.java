/*
 * Starts a drag of one reorder row as soon as its handle is pressed, by handing the row's holder
 * to the StackDialog's ItemTouchHelper. The adapter's listener must be a StackDialog, or the cast
 * throws.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.StackDialog;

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
            // No drag starts while the dialog has no layer list.
            if (dialog.layerList == null) {
                return false;
            }
            dialog.touchHelper.startDrag(holder);
        }
        // Returning false leaves the touch unconsumed, so the handle view's own touch handling
        // still runs.
        return false;
    }
}
