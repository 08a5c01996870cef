/*
 * Stand-in for the ads SDK's debug logger (Google's, not served here): a lock, whether debug
 * logging is known and on, and the network events logged.
 */
package com.google.android.gms.internal.ads;

public final class k20 {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
    /** What was logged, in order. */
    public final java.util.List<String> logged = new java.util.ArrayList<>();

    /** Whether debug logging is on. */
    public static boolean c() {
        synchronized (b) {
            return c && d;
        }
    }

    public void d(String event, f1_2 payload) {
        logged.add(event + ": " + payload);
    }
}
