/*
 * Shows each model as a row with its bitmap, a drag handle and a lock icon. Each bind attaches a
 * DragTouchListener to the handle, which starts an ItemTouchHelper drag, and a LockClickListener
 * to the lock icon, which flips the model's isLocked flag. Both listeners cast listener to
 * StackDialog, so that is the listener this adapter needs. context, listener and models are
 * assigned from outside before use.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.touch.ReorderCallback;
import wedding.card.maker.Models.ReOrderModel;
import wedding.card.maker.R;

public final class ReOrderAdapter extends RecyclerView.Adapter implements ReorderCallback.Contract {
    public Context context;
    public ReOrderListener listener;
    public ArrayList<ReOrderModel> models;

    public final class ReOrderViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView dragHandle;
        public ImageView lockIcon;

        public ReOrderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Declares no methods and only types the listener field.
     */
    public interface ReOrderListener {
        // Empty
    }

    public int getItemCount() {
        return models.size();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ReOrderAdapter adapter;
        final ReOrderViewHolder viewHolder;
        final Bitmap bmp;
        final DragTouchListener dragListener;

        adapter = this;
        viewHolder = (ReOrderViewHolder) holder;
        bmp = models.get(viewHolder.getAdapterPosition()).bmp;
        viewHolder.image.setImageBitmap(bmp);
        // Both branches set a tint because holders are recycled. Without the else, a row bound
        // after a locked one would keep the locked tint.
        if (models.get(viewHolder.getAdapterPosition()).isLocked) {
            viewHolder.lockIcon.setColorFilter(Color.parseColor("#FFD700"));
        } else {
            viewHolder.lockIcon.setColorFilter(Color.parseColor("#000000"));
        }
        // Listeners are rebuilt on each bind, and they read the holder's position when triggered
        // rather than the position bound here.
        dragListener = new DragTouchListener(adapter, viewHolder);
        viewHolder.dragHandle.setOnTouchListener(dragListener);
        viewHolder.lockIcon.setOnClickListener(new LockClickListener(adapter, viewHolder));
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view;
        final ReOrderViewHolder viewHolder;

        view = LayoutInflater.from(context).inflate(R.layout.layout_reorder_item, parent, false);
        viewHolder = new ReOrderViewHolder(view);
        viewHolder.image = view.findViewById(R.id.img_reorder_item);
        viewHolder.dragHandle = view.findViewById(R.id.img_reorder_drag);
        viewHolder.lockIcon = view.findViewById(R.id.img_reorder_lock);
        return viewHolder;
    }
}
