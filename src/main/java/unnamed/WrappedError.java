/*
 * An ErrorBase built from an ErrorCause, adding nothing of its own.
 */
package unnamed;

public final class WrappedError extends ErrorBase {
    public WrappedError(ErrorCause cause) {
        super(cause);
    }
}
