package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines' CoroutineScope helpers (CoroutineScopeKt) under the name the callers use. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static CoroutineScope plus(CoroutineScope scope, CoroutineContext context) {
        return CoroutineScopeKt.plus(scope, context);
    }
}
