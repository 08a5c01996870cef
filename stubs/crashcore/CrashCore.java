/*
 * Stand-in for Crashlytics' core (not served here): when it started and its controller.
 */
package crashcore;

public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller = new CrashController();
}
