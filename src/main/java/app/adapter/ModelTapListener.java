/*
 * On tap, hands items.get(position) from ReadyMadeAdapter to its clickListener, and does nothing
 * while that listener is null. The position is fixed when the object is constructed.
 */
package app.adapter;

import android.view.View;

public final class ModelTapListener implements View.OnClickListener {
    public final ReadyMadeAdapter owner;
    public final int position;

    public ModelTapListener(ReadyMadeAdapter owner, int position) {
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
