/*
 * Stand-in for the ads SDK's ad inspector (Google's, not served here): the executor its work runs
 * on, and that work.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public abstract class rs0 {
    public final Executor c;

    protected rs0(Executor executor) {
        c = executor;
    }

    public abstract void a();
}
