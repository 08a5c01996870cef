/*
 * Shows a design's layers as a list in a dialog where rows can be reordered by drag. The same list
 * goes to the adapter and to ReorderCallback, so a swap made during a drag is seen by both, and
 * the editor's listener gets each swap so it can reorder the stickers. The dialog itself is the
 * adapter's listener. ReorderCallback turns off long-press drag, so drags start only through
 * touchHelper, which is kept in a field.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.ReOrderAdapter;
import app.touch.ReorderCallback;
import wedding.card.maker.Models.ReOrderModel;

/**
 * The layers of a design, top first: drag a row's handle to reorder, tap its lock to lock it.
 */
public class StackDialog extends Dialog implements ReOrderAdapter.ReOrderListener {

    public interface StackDialogListener {
        void setStickerLocked(int position, boolean isLocked);

        void swapStickers(int from, int to);
    }

    public final ArrayList<ReOrderModel> layerList;
    public final StackDialogListener layerListener;
    public final ItemTouchHelper touchHelper;

    public StackDialog(Context context, ArrayList<ReOrderModel> layers, StackDialogListener listener) {
        super(context);
        layerList = layers;
        layerListener = listener;
        ReOrderAdapter adapter = new ReOrderAdapter();
        adapter.context = context;
        adapter.listener = this;
        // The adapter holds the caller's list itself, so the adapter and the callback always see
        // the same order.
        adapter.models = layers;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The callback only receives drag events once the helper is attached to this list.
        touchHelper = new ItemTouchHelper(new ReorderCallback(adapter, layers, listener));
        touchHelper.attachToRecyclerView(list);
        setContentView(list);
    }
}
