package app.adapter;

import android.view.View;

/**
 * Opens the card at the holder's current position when its title is tapped.
 */
public final class MyCardTitleClickListener implements View.OnClickListener {
    public final MyCardAdapter adapter;
    public final MyCardAdapter.CardViewHolder holder;

    public MyCardTitleClickListener(MyCardAdapter adapter, MyCardAdapter.CardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final MyCardAdapter adapter = this.adapter;

        // Reads the position at tap time, so cards moved since binding still open correctly.
        adapter.openCard(holder.getAdapterPosition());
    }
}
