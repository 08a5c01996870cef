/*
 * Inspects a finished Task's Bundle. If it contains the "google.messenger" key, it calls rpc.a
 * with the stored request data and passes that new Task through BundleFilterContinuation on the
 * calling thread. Any other outcome, failure included, returns the original task.
 */
package messaging;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RpcRetryContinuation implements Continuation {

    public final Rpc rpc;
    /**
     * The request Bundle is kept so it can be passed to rpc.a again when the reply calls for it.
     */
    public final Bundle data;

    public RpcRetryContinuation(Rpc rpc, Bundle bundle) {
        this.rpc = rpc;
        this.data = bundle;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Rpc rpc = this.rpc;
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                return rpc.a(this.data).onSuccessTask(DirectExecutor.INSTANCE, BundleFilterContinuation.INSTANCE);
            }
            return task;
        }
        return task;
    }
}
