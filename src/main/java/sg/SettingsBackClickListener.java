/*
 * Back-button handler for SettingsActivity that calls onBackPressed, so tapping it does what the
 * system back action does.
 */
package sg;

import android.view.View;

import wedding.card.maker.activity.SettingsActivity;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsBackClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
