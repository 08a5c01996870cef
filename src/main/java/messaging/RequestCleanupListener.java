/*
 * Runs when a request's Task finishes, whether it succeeded or failed. It removes the entry stored
 * under requestKey from rpc.a while holding that object's lock, then cancels the scheduled future.
 */
package messaging;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class RequestCleanupListener implements OnCompleteListener {

    public final Rpc rpc;
    public final String requestKey;
    public final ScheduledFuture scheduledFuture;

    public RequestCleanupListener(Rpc rpc, String requestKey, ScheduledFuture scheduledFuture) {
        this.rpc = rpc;
        this.requestKey = requestKey;
        this.scheduledFuture = scheduledFuture;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Rpc rpc = this.rpc;
        String requestKey = this.requestKey;
        Future future = this.scheduledFuture;
        synchronized (rpc.a) {
            rpc.a.remove(requestKey);
        }
        // Cancelling stops a pending scheduled action for a request that is already finished;
        // passing false lets an action that is already running finish.
        future.cancel(false);
    }
}
