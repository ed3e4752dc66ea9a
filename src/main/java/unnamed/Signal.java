package unnamed;

/**
 * The one-value event that BackgroundTaskCoroutine kind 10 hands to its callback (a one-argument function)
 * and that TransformDispatcher kind 12's handler takes. It carries nothing.
 */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
