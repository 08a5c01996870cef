/*
 * Stand-in for the logging library the premium helper plants its trees in (not served here): a
 * tree is told of each log line with its tag, priority, message and throwable; a tagged logger
 * writes to the device log; as a Kotlin property delegate it gives the premium helper's tagged
 * logger.
 */
package logging;

import android.util.Log;

public final class Logger {
    final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public com.telriro.premiumhelper.log.TimberLogger getValue(Object owner, kotlin.reflect.KProperty<?> property) {
        return new com.telriro.premiumhelper.log.TimberLogger(tag);
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public void error(Throwable t) {
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }

    public abstract static class LogTree {
        public abstract void log(String tag, int priority, String message, Throwable t);
    }
}
