/*
 * Runnable that forwards a stored index to its owner's callback: kind 0 calls activate, and any
 * other kind calls deactivate. The owner's callback field is read when run executes, not at
 * construction.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final byte kind;
    public final CallbackHost owner;
    public final int index;

    public CallbackRunnable(CallbackHost host, int n, byte kind) {
        this.kind = kind;
        owner = host;
        index = n;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int index = this.index;
        CallbackHost owner = this.owner;
        switch (kind) {
            case 0:
                owner.callback.activate(index);
                return;
            default:
                owner.callback.deactivate(index);
                return;
        }
    }
}
