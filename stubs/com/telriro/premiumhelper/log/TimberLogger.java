/*
 * Stand-in for the premium helper's tagged logger (the maker's own library, not served): it writes
 * to the device log.
 */
package com.telriro.premiumhelper.log;

import android.util.Log;

public final class TimberLogger {
    final String tag;

    public TimberLogger(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }

    public void c(String message) {
        Log.w(tag, message);
    }

    public void d(Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
