/*
 * Runnable that calls b() on the stored callback when mode is nonzero and a() when mode is zero,
 * so one class serves both dispatch paths.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final yads.zr4 callback;
    public final byte mode;

    public DispatchRunnable2(yads.zr4 callback, byte mode) {
        super();
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.mode != 0) {
            this.callback.b();
        } else {
            this.callback.a();
        }
    }
}
