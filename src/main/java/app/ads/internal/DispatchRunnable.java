/*
 * Runnable whose action depends on the type code given at construction: type 0 casts target to
 * PendingTask and calls execute.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.u30;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                PendingTask worker = (PendingTask) target;
                worker.execute();
                return;
            // Any other type casts target to u30 and calls c with "firstFrameRendered". A target
            // of the wrong class fails with ClassCastException when run, not at construction.
            default:
                u30 view = (u30) target;
                view.c("firstFrameRendered");
                return;
        }
    }
}
