/*
 * Stand-in for the ads SDK's debug-logging switches (Google's, not served here): a lock and whether
 * debug logging is known and on.
 */
package com.google.android.gms.internal.ads;

public final class k20 {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
