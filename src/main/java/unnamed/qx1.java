package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' IO dispatcher (kotlinx.coroutines.Dispatchers.IO) under the name the callers use.
 */
public final class qx1 {
    public static final CoroutineDispatcher f = Dispatchers.getIO();

    private qx1() {
    }
}
