/*
 * Binder interface with three remote queries, two boolean flags and an id string, each able to
 * throw RemoteException.
 */
package jalmevex;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {

    boolean isAdTrackingDisabled() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;

    String getAdId() throws RemoteException;
}
