/*
 * Stand-in for AppLovin MAX's error (an ad network's, not rebuilt).
 */
package com.applovin.mediation;

public final class MaxError {
    final int code;
    final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
