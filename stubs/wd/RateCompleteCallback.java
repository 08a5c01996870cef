/*
 * Stand-in for the premium helper's callback after the rate dialog on exit: the activity closes.
 */
package wd;

import android.app.Activity;

public final class RateCompleteCallback {
    public final Activity activity;

    public RateCompleteCallback(Activity activity, AppComponents appComponents) {
        this.activity = activity;
    }

    public void onRateComplete() {
        activity.finish();
    }
}
