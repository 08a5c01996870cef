/*
 * Base for binder clients that holds the remote IBinder and sends calls that wait for a reply.
 * transactAndRead always recycles the request, and the caller owns the returned reply and must
 * recycle it.
 */
package jalmevex;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel transactAndRead(final Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(i, parcel, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, so callers never read
            // values from a failed call.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
