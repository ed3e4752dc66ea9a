package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' dispatchers (kotlinx.coroutines.Dispatchers) under the name the callers use:
 * INSTANCE and io are Dispatchers.IO (the callers launch blocking work on it), DEFAULT is
 * Dispatchers.Default.
 */
public final class DefaultDispatchers {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    private DefaultDispatchers() {
    }
}
