package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' IO dispatcher (kotlinx.coroutines.Dispatchers.IO) under the name the callers
 * use. dispatcher is the Dispatchers.Default read that precedes an IO launch.
 */
public final class IoDispatchers {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();

    private IoDispatchers() {
    }
}
