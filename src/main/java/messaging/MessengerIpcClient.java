/*
 * Queues IPC requests on the current connection object and returns a Task that completes with the
 * reply. When the current connection refuses a request, a new connection replaces it. One instance
 * per process is created lazily with a single-thread scheduled executor. Request ids come from a
 * counter guarded by the instance lock.
 */
package messaging;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import app.thread.NamedThreadFactory;

public final class MessengerIpcClient {
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;

    public final Context context;
    public final ScheduledExecutorService executor;
    @GuardedBy("this")
    public MessengerConnection queue;
    @GuardedBy("this")
    public int nextRequestId = 1;

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.queue = new MessengerConnection(this);
        this.executor = scheduledExecutorService;
        // Keeps the application context rather than the caller's, so the shared instance does not
        // hold on to a short-lived context such as an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        synchronized (MessengerIpcClient.class) {
            // Only the first caller's context is used; later calls get the existing instance
            // whatever context they pass.
            if (instance == null) {
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient", false))));
            }
        }
        return instance;
    }

    public final synchronized int nextId() {
        int id;
        id = this.nextRequestId;
        // Ids start at 1 and rise by one per call; after Integer.MAX_VALUE the next id wraps to a
        // negative number.
        this.nextRequestId = id + 1;
        return id;
    }

    public final synchronized <T> Task<T> send(IpcRequest<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            StringBuilder sb = new StringBuilder(valueOf.length() + 9);
            sb.append("Queueing ");
            sb.append(valueOf);
            Log.d("MessengerIpcClient", sb.toString());
        }
        // the current connection did not take the request, so a new one is started
        if (!this.queue.enqueue(request)) {
            MessengerConnection connection = new MessengerConnection(this);
            this.queue = connection;
            connection.enqueue(request);
        }
        return request.completionSource.getTask();
    }
}
