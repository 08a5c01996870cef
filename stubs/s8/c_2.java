/*
 * Stand-in for Crashlytics' event logger that waits for the event to come back (not served here):
 * the logger it wraps and its time unit.
 */
package s8;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    public final a5.h_2 logger;
    public final TimeUnit unit;

    public c_2(a5.h_2 logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
