/*
 * Stand-in for the ads SDK's ad video view type (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

public interface p30 {
}
