package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holder of the coroutine suspension marker (kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED)
 * under the name the callers use.
 */
public final class al1 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private al1() {
    }
}
