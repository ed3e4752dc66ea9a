/*
 * Mutable holder for a writer sink, its closed and flushed flags, and a fixed limit.
 */
package unnamed;

public final class WriterState {

    public Sink writer;
    public boolean closed;
    public boolean flushed;
    public final int limit;

    public WriterState(int limit) {
        this.limit = limit;
    }

}
