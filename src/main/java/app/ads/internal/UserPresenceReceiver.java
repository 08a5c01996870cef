/*
 * Tracks whether the user is at the device: USER_PRESENT sets owner.userPresent to true,
 * SCREEN_OFF sets it to false, and any other action leaves it unchanged.
 */
package app.ads.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class UserPresenceReceiver extends BroadcastReceiver {
    public final AdUtil owner;

    public UserPresenceReceiver(AdUtil owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The constant is compared to the action, so a null action matches neither case and
        // changes nothing.
        boolean isUserPresent = "android.intent.action.USER_PRESENT".equals(intent.getAction());
        boolean isScreenOff = "android.intent.action.SCREEN_OFF".equals(intent.getAction());
        if (isUserPresent) {
            AdUtil owner = this.owner;
            owner.userPresent = true;
        } else if (isScreenOff) {
            AdUtil owner = this.owner;
            owner.userPresent = false;
        }
    }
}
