/*
 * Stand-in for the ads SDK's listenable future (Google's, not served here).
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class aw1<V> extends CompletableFuture<V> {
}
