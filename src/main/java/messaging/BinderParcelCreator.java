/*
 * Parcelable creator that rebuilds a zzd from a strong binder read from the parcel. newArray
 * returns a typed zzd array of the requested size.
 */
package messaging;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.zzd;

public final class BinderParcelCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new zzd[size];
  }

  public final Object createFromParcel(Parcel parcel) {
    IBinder iBinder = parcel.readStrongBinder();
    return new zzd(iBinder);
  }
}
