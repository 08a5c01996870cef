/*
 * Stand-in for the premium helper's consent manager (its own, not served here): the consent
 * information, whether a request is running, the last result, and whether the consent info is
 * ready for those who wait on it.
 */
package com.telriro.ads;

public class PhConsentManager {
    public Object b;
    public boolean f;
    public d_2 result;
    public boolean ready;

    public void d() {
        ready = true;
    }

    public void f(d_2 result) {
        this.result = result;
    }

    public static final class d_2 {
        public a_2 a;
    }

    public static final class a_2 {
        public final String message;
        public final int code;

        public a_2(String message, int code) {
            this.message = message;
            this.code = code;
        }
    }
}
