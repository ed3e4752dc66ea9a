package unnamed;

/**
 * A class of several roles whose file is not among the sources, written from its callers: only
 * the members they use. In BackgroundTaskCoroutine kind 25 it is a WebView loader's state (under
 * lock: the loaded view, the holder of a load under way, the load's job).
 */
public final class WorkQuerySpec {
    public final Object lock = new Object();
    public Object primary;
    public Object secondary;
    public Object job;
}
