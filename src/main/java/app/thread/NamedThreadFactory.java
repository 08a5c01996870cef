/*
 * Creates threads that all share one name and the given daemon flag, without starting them.
 */
package app.thread;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @NonNull
    @Override
    public Thread newThread(@NonNull Runnable r) {
        final String name = this.name;
        final Runnable runnable = r;

        final Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the JVM alive once only they remain.
        thread.setDaemon(daemon);
        return thread;
    }
}
