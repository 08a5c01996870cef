/*
 * Stand-in for the ads SDK's remote ad manager (Google's, not served here).
 */
package client;

import android.os.RemoteException;

public interface RemoteAdManager {
    void resume() throws RemoteException;
}
