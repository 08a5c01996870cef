/*
 * Stand-in for the ads SDK's binder proxy base (Google's, not served here): writes the interface
 * token, sends a call through the binder and reads the reply, as the app's BinderProxy does.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import jalmevex.BinderProxy;

public class wd_2 extends BinderProxy {
    final String descriptor;

    public wd_2(IBinder binder, String descriptor) {
        super(binder);
        this.descriptor = descriptor;
    }

    /** A parcel that starts with the interface token. */
    public final Parcel z() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends a call and returns its reply, after any exception it carries is thrown. */
    public final Parcel R(Parcel data, int code) throws RemoteException {
        return transactAndRead(data, code);
    }

    /** Sends a call whose reply carries nothing but a possible exception. */
    public final void U1(Parcel data, int code) throws RemoteException {
        R(data, code).recycle();
    }
}
