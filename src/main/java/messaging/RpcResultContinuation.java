/*
 * Unwraps a finished Task. A successful result is returned as a Bundle. A failure is logged at
 * debug level when that is enabled, then thrown as an IOException with the message
 * SERVICE_NOT_AVAILABLE and the task's exception as its cause.
 */
package messaging;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class RpcResultContinuation implements Continuation {

    public static final RpcResultContinuation INSTANCE = new RpcResultContinuation();

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            // A successful result of another type throws ClassCastException here; a null result is
            // returned as null.
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(task.getException());
            StringBuilder sb = new StringBuilder(valueOf.length() + 22);
            sb.append("Error making request: ");
            sb.append(valueOf);
            Log.d("Rpc", sb.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
