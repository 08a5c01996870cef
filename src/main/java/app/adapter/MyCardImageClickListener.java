package app.adapter;

import android.view.View;

/**
 * Opens the card at the holder's current position when its thumbnail is tapped.
 */
public final class MyCardImageClickListener implements View.OnClickListener {
    public final MyCardAdapter adapter;
    public final MyCardAdapter.CardViewHolder holder;

    public MyCardImageClickListener(MyCardAdapter adapter, MyCardAdapter.CardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final MyCardAdapter adapter = this.adapter;

        // Uses the position at tap time, not at bind time.
        adapter.openCard(holder.getAdapterPosition());
    }
}
