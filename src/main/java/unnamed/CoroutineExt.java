package unnamed;

import kotlin.ResultKt;

/**
 * Kotlin's Result check of a resumed coroutine (kotlin.ResultKt.throwOnFailure) under the name the
 * callers use.
 */
public final class CoroutineExt {
    private CoroutineExt() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
