/*
 * Stand-in for the premium helper's permission check.
 */
package vd;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * True only when the permission is granted.
 */
public final class f_2 {
    public static boolean a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
