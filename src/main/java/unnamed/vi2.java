package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Kotlin's EmptyCoroutineContext under the name the callers use (c).
 */
public final class vi2 {
    public static final CoroutineContext c = EmptyCoroutineContext.INSTANCE;

    private vi2() {
    }
}
