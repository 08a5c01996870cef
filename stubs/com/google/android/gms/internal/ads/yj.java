/*
 * Stand-in for the ads SDK's flag table (Google's, not served here): only the flags read here,
 * pinning web text zoom (on) and advanced video logging (off).
 */
package com.google.android.gms.internal.ads;

public final class yj {
    public static final oj y0 = new oj(Boolean.TRUE);
    public static final oj h6 = new oj(Boolean.FALSE);
}
