/*
 * Stand-in for the premium helper's result type: a value handed on by a finished step.
 */
package com.telriro.premiumhelper.util;

public class g0_2<T> {
    public final T value;

    public g0_2(T value) {
        this.value = value;
    }
}
