/*
 * Stand-in for the protocol-buffer writer inside Google Play billing (not served here): the size of
 * an int as a varint (a negative int takes ten bytes).
 */
package com.google.android.gms.internal.play_billing;

public final class z_2 {
    public static int z(int value) {
        if (value < 0) return 10;
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
