/*
 * Stand-in for the ads SDK's debug signal listener type (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

public interface g20 {
    boolean b(String value);
}
