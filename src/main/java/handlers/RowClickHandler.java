package handlers;

import android.view.View;

import app.format.NewMainFragment;
import wd.AppComponents;

/**
 * The main screen's rate row: opens the premium helper's rate dialog. The action number is the
 * one the fragment passes.
 */
public final class RowClickHandler implements View.OnClickListener {
    public final NewMainFragment fragment;
    public final int action;

    public RowClickHandler(NewMainFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // getParentFragmentManager throws once the fragment is detached, so this relies on clicks
        // arriving only while it is attached.
        AppComponents.Companion.getInstance().rateManager.showRateDialogFragment(fragment.getParentFragmentManager(), -1, null, null);
    }
}
