/*
 * Client side of the advertising id binder interface. Each call fills a fresh Parcel with the
 * interface token, sends it under a fixed transaction code through transactAndRead, reads one
 * value from the reply and recycles the reply; transactAndRead recycles the request.
 */
package jalmevex;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {

    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final boolean isAdTrackingDisabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transactAndRead = transactAndRead(data, 6);
        // Any nonzero int in the reply reads as true.
        boolean enabled = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return enabled;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Only this call sends an argument after the token, the int 1.
        data.writeInt(1);
        final Parcel transactAndRead = transactAndRead(data, 2);
        boolean enabled = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return enabled;
    }

    @Override
    public final String getAdId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        final Parcel transactAndRead = transactAndRead(data, 1);
        // The reply may carry a null string, which is returned as is.
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }
}
