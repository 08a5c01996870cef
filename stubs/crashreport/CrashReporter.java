/*
 * Stand-in for Firebase Crashlytics (not served here): there is an instance only after the Firebase
 * app is set up; it keeps the log lines and exceptions it is given, in memory.
 */
package crashreport;

import java.util.ArrayList;
import java.util.List;

import crashcore.CrashCore;

public final class CrashReporter {
    static CrashReporter instance;
    public final CrashCore core = new CrashCore();
    public final List<Throwable> recorded = new ArrayList<>();

    public static synchronized CrashReporter getInstance() {
        if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized");
        return instance;
    }

    public static synchronized void start() {
        if (instance == null) instance = new CrashReporter();
    }

    public synchronized void recordException(Throwable t) {
        recorded.add(t);
    }
}
