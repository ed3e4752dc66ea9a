package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The controller of a cached fetch (its file is not among the sources), written from its callers:
 * only the members they use. state holds the fetch's state (LoadingState, LoadedState or
 * ErrorState, see CacheFetchTask); BackgroundTaskCoroutine kind 15 starts it again after an
 * Unavailable error.
 */
public abstract class Controller {
    public final MutableStateFlow state;

    protected Controller(MutableStateFlow state) {
        this.state = state;
    }

    /** The store whose flow CoroutineTask kind 25 waits on for its first matching value. */
    public abstract FlowHolder getStore();

    /** Starts the fetch. */
    public abstract void start();
}
