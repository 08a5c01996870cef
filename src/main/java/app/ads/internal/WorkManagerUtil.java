/*
 * Binder interface that schedules work from a wrapped options object, either once or uniquely
 * under a name and a key.
 */
package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.WrappedObject;

public interface WorkManagerUtil extends IInterface {
    void scheduleOneTimeWork(WrappedObject param) throws RemoteException;

    boolean scheduleUniqueWork(WrappedObject param, String name, String key) throws RemoteException;
}
