/*
 * Wraps an optional CancellationException in an immutable holder. It also keeps two shared static
 * instances: the static initializer builds each with a null exception, or leaves both null when
 * dnb.f is set at class load.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
    public final CancellationException exception;
    public static CancellationHolder cachedCancellationSecondary;
    public static CancellationHolder cachedCancellationPrimary;

    static {
        if (dnb.f) {
            cachedCancellationPrimary = null;
            cachedCancellationSecondary = null;
        } else {
            cachedCancellationPrimary = new CancellationHolder(null);
            cachedCancellationSecondary = new CancellationHolder(null);
        }
    }

    public CancellationHolder(CancellationException exception) {
        this.exception = exception;
    }
}
