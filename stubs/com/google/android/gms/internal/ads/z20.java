/*
 * Stand-in for the ads SDK's settable result (Google's, not served here): set once, then read.
 */
package com.google.android.gms.internal.ads;

public class z20 {
    Object value;
    boolean set;

    public synchronized void a(Object value) {
        if (!set) {
            this.value = value;
            set = true;
        }
    }

    public synchronized Object get() {
        return value;
    }
}
