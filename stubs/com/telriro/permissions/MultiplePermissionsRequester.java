/*
 * Stand-in for the premium helper's permission requester: asks for its permissions through
 * ActivityCompat; the rationale (f) and result (g) callbacks are held as given.
 */
package com.telriro.permissions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public final class MultiplePermissionsRequester {
    public final AppCompatActivity c;
    public final String[] e;
    public vd.b_2 f;
    public vd.a_2 g;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        c = activity;
        e = permissions;
    }

    public void f() {
        ActivityCompat.requestPermissions(c, e, 0);
    }
}
