/*
 * Stand-in for the ads SDK's CSI report (Google's, not served here): its event, its details and the
 * lock they are read under.
 */
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public final class ok {
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();
    public final Object c = new Object();
    final nk event;

    public ok(nk event) {
        this.event = event;
    }

    public nk a() {
        return event;
    }

    public void b(String key, String value) {
        synchronized (c) {
            b.put(key, value);
        }
    }
}
