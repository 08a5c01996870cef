/*
 * Stand-in for an unknown outside hook that NewMainActivity calls first in onCreate; it does
 * nothing here.
 */
package com.google.life;

import android.app.Activity;

public final class activity {
    public static void api(Activity activity) {
    }
}
