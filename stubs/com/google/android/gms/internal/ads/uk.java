/*
 * Stand-in for the Mobile Ads SDK's URI work owner (an ad network's, not rebuilt).
 */
package com.google.android.gms.internal.ads;

public class uk {
}
