/*
 * Stand-in for the ads SDK's controller whose work is handed to the background (Google's, not
 * served here).
 */
package com.google.android.gms.internal.ads;

public interface zk1 {
    void a();
}
