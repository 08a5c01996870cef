/*
 * Stand-in for the premium helper's paid-event listener for Mobile Ads (the maker's own library, not
 * served): it logs the value.
 */
package admob;

import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdMobPaidEventListener implements OnPaidEventListener {
    final AdView view;

    public AdMobPaidEventListener(AdView view) {
        this.view = view;
    }

    @Override
    public void onPaidEvent(long valueMicros) {
        Log.d("AdMob", view.getAdUnitId() + " paid " + valueMicros);
    }
}
