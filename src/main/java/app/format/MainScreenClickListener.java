/*
 * Click handler that shows the premium offer from the fragment's activity, tagged with the source
 * "main_screen".
 */
package app.format;

import android.view.View;

import ads.AdTracker;

public final class MainScreenClickListener implements View.OnClickListener {

    public final NewMainFragment fragment;

    public MainScreenClickListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = NewMainFragment.DEFAULT_CODE;
        // requireActivity throws if the fragment is already detached when the click arrives.
        AdTracker.showPremiumOffer(fragment.requireActivity(), "main_screen");
    }
}
