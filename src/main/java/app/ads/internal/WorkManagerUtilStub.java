package app.ads.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.xd_2;
import com.google.android.gms.internal.ads.yd_2;

import dynamic.WrappedObject;

/**
 * Server-side binder stub. J4 decodes a transaction by code, calls the matching abstract method
 * and writes the result. Code 1 reads a wrapper and two strings for scheduleUniqueWork; code 2
 * reads a wrapper for scheduleOneTimeWork.
 */
public abstract class WorkManagerUtilStub extends xd_2 implements WorkManagerUtil {
    public WorkManagerUtilStub() {
        // The proxy must be created with this same descriptor string for its transactions to be
        // accepted here.
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean J4(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            if (code == 2) {
                WrappedObject option = WrappedObject.Stub.asInterface(data.readStrongBinder());
                yd_2.b(data);
                scheduleOneTimeWork(option);
                reply.writeNoException();
                return true;
            }
            // Codes other than 1 and 2 return false without writing to reply.
            return false;
        }
        WrappedObject option = WrappedObject.Stub.asInterface(data.readStrongBinder());
        String type = data.readString();
        String key = data.readString();
        yd_2.b(data);
        boolean result = scheduleUniqueWork(option, type, key);
        reply.writeNoException();
        // Encodes the boolean as 1 or 0, which the proxy reads back as nonzero for true.
        reply.writeInt(result ? 1 : 0);
        return true;
    }
}
