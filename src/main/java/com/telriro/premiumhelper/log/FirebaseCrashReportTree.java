/*
 * Forwards log lines, except those at priorities 2 and 3, to a crash reporter as messages stamped
 * with the time since the crash core started, and records throwables logged at priority 6 as
 * exceptions. Each time it needs the reporter it calls getInstance; on IllegalStateException it
 * calls FirebaseApp.f with the stored context and tries once more, and if that also fails the step
 * is skipped.
 */
package com.telriro.premiumhelper.log;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import crashcore.CrashController;
import crashcore.CrashCore;
import crashcore.LogMessageTask;

import crashreport.CrashReporter;

import logging.Logger;

public final class FirebaseCrashReportTree extends Logger.LogTree {
    public final Context context;

    public FirebaseCrashReportTree(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void log(String tag, int priority, String message, Throwable t) {
        if (priority == 2 || priority == 3) {
            return;
        }
        CrashReporter exceptionReporter = null;
        CrashReporter logReporter;
        try {
            logReporter = CrashReporter.getInstance();
        } catch (IllegalStateException e) {
            FirebaseApp.f(this.context);
            logReporter = null;
            try {
                logReporter = CrashReporter.getInstance();
            } catch (IllegalStateException e2) {
            }
        }
        if (logReporter != null) {
            // Joins tag and message with a colon, so tag "Net" and message "timeout" give
            // "Net:timeout".
            String line = tag + ":" + message;
            CrashCore core = logReporter.core;
            // Time passed since the crash core started
            long elapsed = System.currentTimeMillis() - core.startTime;
            CrashController controller = core.controller;
            LogMessageTask task = new LogMessageTask(controller, elapsed, line);
            controller.taskQueue.submit(task);
        }
        // Exceptions are recorded only when a throwable is present and the priority is 6; the
        // reporter is looked up again with the same single retry.
        if (t != null && priority == 6) {
            try {
                exceptionReporter = CrashReporter.getInstance();
            } catch (IllegalStateException e) {
                FirebaseApp.f(this.context);
                try {
                    exceptionReporter = CrashReporter.getInstance();
                } catch (IllegalStateException e2) {
                }
            }
            if (exceptionReporter != null) {
                exceptionReporter.recordException(t);
            }
        }
    }
}
