/*
 * Stand-in for Google Play services' messaging RPC (not served here): its pending requests by key,
 * and a send that fails at once, as there are no Play services on this machine.
 */
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class Rpc {
    public static int h;
    public final SimpleArrayMap<String, TaskCompletionSource<Bundle>> a = new SimpleArrayMap<>();

    public Task<Bundle> a(Bundle data) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
