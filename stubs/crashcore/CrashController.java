/*
 * Stand-in for Crashlytics' controller (not served here): its work queue and the log kept.
 */
package crashcore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashController {
    public final ExecutorService taskQueue = Executors.newSingleThreadExecutor();
    public final List<String> log = new CopyOnWriteArrayList<>();
}
