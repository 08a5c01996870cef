/*
 * Stand-in for the logging library the premium helper plants its trees in (not served here): a
 * tree is told of each log line with its tag, priority, message and throwable.
 */
package logging;

public final class Logger {
    public abstract static class LogTree {
        public abstract void log(String tag, int priority, String message, Throwable t);
    }
}
