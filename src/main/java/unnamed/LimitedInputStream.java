/*
 * Wraps an InputStream and forwards close, skip and all three read forms to it, but answers
 * available() from a field instead of asking the wrapped stream. The field starts at 1073741824
 * and drops to 0 on the first read of any form that returns -1, so callers see a large count until
 * the stream ends.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    // Reported as available until the wrapped stream hits its end.
    public int available;
    public final InputStream stream;

    public LimitedInputStream(InputStream inputStream) {
        this.stream = inputStream;
        this.available = 1073741824;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.available;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int read = this.stream.read();
        if (read == -1) {
            this.available = 0;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        // skip leaves available unchanged even if it reaches the end; only a read that returns -1
        // resets it.
        return this.stream.skip(j);
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        int read = this.stream.read(bArr);
        if (read == -1) {
            this.available = 0;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.stream.read(bArr, i, i2);
        if (read == -1) {
            this.available = 0;
        }
        return read;
    }
}
