/*
 * Stand-in for the ads SDK's logged payload (Google's, not served here): bytes and their kind.
 */
package com.google.android.gms.internal.ads;

public final class f1_2 {
    public final byte[] bytes;
    public final int kind;

    public f1_2(byte[] bytes, int kind) {
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return new String(bytes);
    }
}
