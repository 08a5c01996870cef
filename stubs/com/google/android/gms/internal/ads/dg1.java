/*
 * Stand-in for the ads SDK's interaction manager (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

public interface dg1 {
    void g0();
}
