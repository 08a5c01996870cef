/*
 * Stand-in for the ads SDK's parcel helpers (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class yd_2 {
    /** Writes an interface as its binder, or null. */
    public static void e(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Checks that a call's data was read to its end. */
    public static void b(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
