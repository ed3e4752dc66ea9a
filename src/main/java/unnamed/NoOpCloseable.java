/*
 * Shared AutoCloseable whose close does nothing, for use where a closeable is required but nothing
 * needs releasing.
 */
package unnamed;

public final class NoOpCloseable implements AutoCloseable {
    
    public static final NoOpCloseable EMPTY = new NoOpCloseable();

    @Override
    public void close() {
        // No-op
    }
}
