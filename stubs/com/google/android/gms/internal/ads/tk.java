/*
 * Stand-in for the Mobile Ads SDK's URI work type (an ad network's, not rebuilt): a marker.
 */
package com.google.android.gms.internal.ads;

public interface tk {
}
