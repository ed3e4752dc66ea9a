package unnamed;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Stand-in for coil3's internal DiskLruCache, whose cleanup task is BackgroundTaskCoroutine kind 7: not
 * reachable here (the served coil3 jar keeps these members private, and its own DiskLruCache runs that
 * cleanup itself). Only the members kind 7 reads; nothing in the program creates one.
 */
public final class LogWriter {
    public final Object lock = new Object();
    public boolean initialized;
    public boolean closed;
    public boolean flushFailed;
    public boolean rotateFailed;
    public int operationCount;
    public BufferedSink writer;

    /** Trims the entries to the size limit: this stand-in holds none. */
    public void flushBuffer() throws IOException {
    }

    /** Rewrites the journal: this stand-in keeps none. */
    public void rotateLog() throws IOException {
    }
}
