package app.click;

import android.app.AlertDialog;
import android.view.View;

import app.adapter.MyCardAdapter;
import app.format.DeleteDesignClickListener;
import app.format.SavedDesignAdapterListener;
import wedding.card.maker.R;

/**
 * A saved card's delete control: asks to confirm, then deletes the card at the holder's position.
 * The action number is the one the adapter passes.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final MyCardAdapter adapter;
    public final int action;
    public final MyCardAdapter.CardViewHolder holder;

    public IndexedClickListener(MyCardAdapter adapter, int action, MyCardAdapter.CardViewHolder holder) {
        this.adapter = adapter;
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the dialog opens, not when Delete is tapped, and cancel only
        // closes. adapter.listener must be a SavedDesignAdapterListener or the cast throws.
        new AlertDialog.Builder(adapter.context)
                .setMessage(R.string.delete_design)
                .setPositiveButton(R.string.delete, new DeleteDesignClickListener((SavedDesignAdapterListener) adapter.listener, holder.getAdapterPosition()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
