/*
 * Reacts to cancellation by calling refresh on the handle of every stored AwaitAllCompletion. It
 * stops with an error at the first completion whose handle is still null.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancelListener {
    public final AwaitAllCompletion[] handles;
    public DisposeHandlersOnCancel(AwaitAllCompletion[] handles) {
        this.handles = handles;
    }
    public final void disposeHandles() {
        for (AwaitAllCompletion completion : handles) {
            Refreshable handle = completion.handle;
            if (handle == null) {
                ComposeUtils.throwUninitialized("handle");
                // If the helper returns, throw null raises a NullPointerException, so the loop
                // never continues past an unset handle.
                throw null;
            }
            handle.refresh();
        }
    }

    @Override
    public final void onCancel(Throwable ex) {
        disposeHandles();
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + handles + "]";
    }
}
