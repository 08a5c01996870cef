/*
 * Stand-in for the Firebase app (not served here): setting it up starts Crashlytics.
 */
package com.google.firebase;

import android.content.Context;

import crashreport.CrashReporter;

public final class FirebaseApp {
    public static FirebaseApp f(Context context) {
        CrashReporter.start();
        return new FirebaseApp();
    }
}
