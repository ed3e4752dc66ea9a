package unnamed;

/**
 * A task OnPreDrawOnceListener posts to the main thread's Handler: a plain Runnable under the name
 * its constructor uses.
 */
public interface PostRunnable extends Runnable {
}
