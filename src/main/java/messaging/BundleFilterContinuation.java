/*
 * Wraps a Bundle result in a completed Task, replacing any Bundle that contains the
 * "google.messenger" key with null, so such a reply reads as no result; a null Bundle stays null
 * and any other Bundle is returned unchanged.
 */
package messaging;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class BundleFilterContinuation implements SuccessContinuation {

    public static final BundleFilterContinuation INSTANCE = new BundleFilterContinuation();

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        int rpcField = Rpc.h;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return Tasks.forResult(bundle);
    }
}
