package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' dispatchers (kotlinx.coroutines.Dispatchers) under the name the callers use:
 * a is Default, b is IO.
 */
public final class b52 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private b52() {
    }
}
