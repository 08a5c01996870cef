/*
 * Client-side binder proxy. Each method writes its arguments into a parcel from z and sends it
 * with the transaction code WorkManagerUtilStub expects: 2 for one-time work, 1 for unique work.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.wd_2;
import com.google.android.gms.internal.ads.yd_2;

import dynamic.WrappedObject;

public final class WorkManagerUtilProxy extends wd_2 implements WorkManagerUtil {
    @Override
    public final void scheduleOneTimeWork(WrappedObject workOptionsWrapper) throws RemoteException {
        Parcel parcel = z();
        yd_2.e(parcel, workOptionsWrapper);
        // Sent through U1 rather than R, so no reply parcel is read back.
        U1(parcel, 2);
    }

    @Override
    public final boolean scheduleUniqueWork(WrappedObject workOptionsWrapper, String name, String parameter) throws RemoteException {
        Parcel parcel = z();
        yd_2.e(parcel, workOptionsWrapper);
        // The write order must match the stub's reads: wrapper, then name, then key.
        parcel.writeString(name);
        parcel.writeString(parameter);
        Parcel reply = R(parcel, 1);
        // Any nonzero int reads as true. The reply parcel is recycled once read.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public WorkManagerUtilProxy(IBinder binder, String interfaceDescriptor) {
        super(binder, interfaceDescriptor);
    }
}
