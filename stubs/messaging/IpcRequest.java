/*
 * Stand-in for Google Play services' messenger request (the SDK's own, not served here): its id,
 * what it asks, its data and the source of its result.
 */
package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public class IpcRequest<T> {
    public final int id;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();

    public IpcRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " }";
    }
}
