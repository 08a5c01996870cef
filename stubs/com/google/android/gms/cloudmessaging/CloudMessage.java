/*
 * Stand-in for Google Play services' cloud message (not served here): the intent it wraps.
 */
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public final class CloudMessage {
    public final Intent intent;

    public CloudMessage(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
