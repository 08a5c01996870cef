/*
 * Stand-in for the ads SDK's background executor (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class h11 {
    static final ExecutorService background = Executors.newSingleThreadExecutor();

    public static void g(Runnable task) {
        background.execute(task);
    }
}
