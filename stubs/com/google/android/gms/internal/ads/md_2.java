/*
 * Stand-in for the ads SDK's runnable that does the ad inspector's work (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

public final class md_2 implements Runnable {
    final rs0 inspector;

    public md_2(rs0 inspector, int type) {
        this.inspector = inspector;
    }

    @Override
    public void run() {
        inspector.a();
    }
}
