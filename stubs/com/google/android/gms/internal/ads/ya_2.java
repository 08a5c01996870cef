/*
 * Stand-in for the ads SDK's runnable that does a controller's work (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

public final class ya_2 implements Runnable {
    final zk1 controller;

    public ya_2(zk1 controller, int type) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.a();
    }
}
