/*
 * Stand-in for Google Play services' messenger connection (the SDK's own, not served here): there is
 * no Play services messenger to bind to on this machine, so the first request it takes fails with
 * the SDK's "service not available" error and the connection closes; a closed connection takes no
 * more requests, and the client opens a new one. A failure of the service closes it too.
 */
package messaging;

import java.io.IOException;

public class MessengerConnection implements ServiceCallback {
    public final MessengerIpcClient client;
    boolean closed;

    public MessengerConnection(MessengerIpcClient client) {
        this.client = client;
    }

    public synchronized boolean enqueue(IpcRequest<?> request) {
        if (closed) return false;
        closed = true;
        request.completionSource.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return true;
    }

    @Override
    public synchronized void onFailure(int code, String message) {
        closed = true;
    }
}
