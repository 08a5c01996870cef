/*
 * A Closeable whose close does nothing, shared as a single instance wherever some Closeable is
 * needed.
 */
package util;

import java.io.Closeable;

public final class NoopCloseable implements Closeable {

    public static final NoopCloseable INSTANCE = new NoopCloseable();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }
}
