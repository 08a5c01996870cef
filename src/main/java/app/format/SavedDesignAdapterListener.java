/*
 * Holds the SavedDesignFragment as the adapter's card-selection listener;
 * DeleteDesignClickListener reaches the fragment through it.
 */
package app.format;

import app.adapter.MyCardAdapter;

public final class SavedDesignAdapterListener implements MyCardAdapter.CardSelectListener {

    public final SavedDesignFragment fragment;

    public SavedDesignAdapterListener(SavedDesignFragment fragment) {
        this.fragment = fragment;
    }

}
