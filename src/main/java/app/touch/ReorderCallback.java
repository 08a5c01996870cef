/*
 * Reorders layer rows in a RecyclerView by drag through ItemTouchHelper. Each move step the helper
 * reports swaps the two rows in the shared list, tells the adapter through Contract so the rows
 * redraw, and passes the same pair of positions to the editor's listener so the stickers follow.
 * The list, the adapter and the listener must describe the same order, because all three receive
 * identical indices.
 */
package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import dialogs.StackDialog;

/**
 * Moves a layer row up or down by its handle and tells the editor of each step.
 */
public final class ReorderCallback extends ItemTouchHelper.Callback {

    /** The adapter side: RecyclerView.Adapter already has this method. */
    public interface Contract {
        void notifyItemMoved(int fromPosition, int toPosition);
    }

    final Contract contract;
    final List<?> rows;
    final StackDialog.StackDialogListener listener;

    public ReorderCallback(Contract contract, List<?> rows, StackDialog.StackDialogListener listener) {
        this.contract = contract;
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only vertical drags are allowed and the swipe flags are zero, so the helper never swipes
        // a row away.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press does not start a drag, so a drag begins only when it is started explicitly
        // on the ItemTouchHelper.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // A swap fits a single step, because a drag across several rows arrives as a series of
        // adjacent moves, for example 0 to 1 and then 1 to 2.
        Collections.swap(rows, fromPosition, toPosition);
        contract.notifyItemMoved(fromPosition, toPosition);
        listener.swapStickers(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
