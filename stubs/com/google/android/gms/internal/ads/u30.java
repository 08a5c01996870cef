/*
 * Stand-in for the ads SDK's ad web view events (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

public interface u30 {
    void c(String event);
}
