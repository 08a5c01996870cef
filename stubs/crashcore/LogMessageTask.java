/*
 * Stand-in for Crashlytics' log task (not served here): writes one timed line to the log.
 */
package crashcore;

public final class LogMessageTask implements Runnable {
    final CrashController controller;
    final long elapsed;
    final String line;

    public LogMessageTask(CrashController controller, long elapsed, String line) {
        this.controller = controller;
        this.elapsed = elapsed;
        this.line = line;
    }

    @Override
    public void run() {
        controller.log.add(elapsed + " " + line);
    }
}
