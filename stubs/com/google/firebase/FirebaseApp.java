/*
 * Stand-in for the Firebase app (not served here): setting it up starts Crashlytics; it is the
 * default app, and its persistence key says so.
 */
package com.google.firebase;

import android.content.Context;

import crashreport.CrashReporter;

public final class FirebaseApp {
    public static FirebaseApp f(Context context) {
        CrashReporter.start();
        return new FirebaseApp();
    }

    public String d() {
        return "[DEFAULT]";
    }
}
