/*
 * When tapped, passes the ready-made item at the position captured at creation to the adapter's
 * click listener. With no listener set, the tap does nothing.
 */
package app.adapter;

import android.view.View;

public final class ModelClickListener implements View.OnClickListener {
    public final ReadyMadeAdapter owner;
    public final int position;

    public ModelClickListener(ReadyMadeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final ReadyMadeAdapter adapter = owner;

        if (adapter.clickListener != null) {
            adapter.clickListener.onReadyMadeSelected(adapter.items.get(position));
        }
    }
}
