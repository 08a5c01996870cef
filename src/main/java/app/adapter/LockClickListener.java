/*
 * When a reorder row's lock icon is tapped, toggles the lock flag of that row's model and retints
 * the icon to match. It then passes the row position and the new flag to the StackDialog's layer
 * listener.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import dialogs.StackDialog;

public final class LockClickListener implements View.OnClickListener {
    public final ReOrderAdapter adapter;
    public final ReOrderAdapter.ReOrderViewHolder holder;

    public LockClickListener(ReOrderAdapter adapter, ReOrderAdapter.ReOrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final ReOrderAdapter adapter;
        final ReOrderAdapter.ReOrderViewHolder holder;

        adapter = this.adapter;
        holder = this.holder;
        // The position is read from the holder at click time, so the toggle follows the row after
        // it has been moved.
        adapter.models.get(holder.getAdapterPosition()).isLocked = !adapter.models.get(holder.getAdapterPosition()).isLocked;
        if (adapter.models.get(holder.getAdapterPosition()).isLocked) {
            holder.lockIcon.setColorFilter(Color.parseColor("#FFD700"));
        } else {
            holder.lockIcon.setColorFilter(Color.parseColor("#000000"));
        }
        ((StackDialog) adapter.listener).layerListener.setStickerLocked(holder.getAdapterPosition(), adapter.models.get(holder.getAdapterPosition()).isLocked);
    }
}
