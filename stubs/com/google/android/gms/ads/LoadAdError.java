/*
 * Stand-in for Google Mobile Ads' load error (an ad network's, not rebuilt).
 */
package com.google.android.gms.ads;

public final class LoadAdError {
    final int code;
    final String message;

    public LoadAdError(int code, String message) {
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
