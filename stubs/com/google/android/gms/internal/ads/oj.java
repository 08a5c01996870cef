/*
 * Stand-in for the ads SDK's client flag (Google's, not served here): its default value.
 */
package com.google.android.gms.internal.ads;

public final class oj {
    public final Object a;

    public oj(Object defaultValue) {
        a = defaultValue;
    }
}
