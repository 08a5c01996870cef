/*
 * Stand-in for the premium helper's result type (the maker's own library, not served): a value or
 * the error that stood in its way.
 */
package com.telriro.premiumhelper.util;

public abstract class PHResult<T> {
    public static final class Success<T> extends PHResult<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Failure<T> extends PHResult<T> {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
