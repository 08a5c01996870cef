/*
 * Stand-in for the ads SDK's runtime singleton (Google's, not served here): holds its utility, its
 * debug-signal linker, the app state the reports carry, its clock and its scheduler.
 */
package runtime;

import android.os.SystemClock;

import app.ads.internal.AdUtil;
import app.ads.internal.DebugSignalLinker;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final AdUtil adUtil = new AdUtil();
    public final DebugSignalLinker debugSignalLinker = new DebugSignalLinker();
    public final AppState appState = new AppState();
    /** The SDK reads time through SystemClock; its callers only check these are there. */
    public final Object clock = new Object();
    public final Object scheduler = new Object();

    public static final class AppState {
        public long updatedAt;

        public void update() {
            updatedAt = SystemClock.elapsedRealtime();
        }
    }
}
