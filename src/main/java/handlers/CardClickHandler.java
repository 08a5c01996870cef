package handlers;

import android.view.View;

import app.format.NewMainFragment;

/**
 * The main screen's ready-made card: asks the activity to show the templates. The action number
 * is the one the fragment passes.
 */
public final class CardClickHandler implements View.OnClickListener {
    public final NewMainFragment fragment;
    public final int action;

    public CardClickHandler(NewMainFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Reads the fragment's listener field at click time, so it must be set before the card can
        // be tapped.
        fragment.listener.onReadyMadeClicked();
    }
}
