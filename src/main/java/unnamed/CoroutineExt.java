package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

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

    /** Flow.firstOrNull: the first value, or null when the flow ends empty. */
    public static Object firstOrNull(Flow flow, Continuation continuation) {
        return FlowKt.firstOrNull(flow, continuation);
    }

    /** Flow.first(predicate): the first value the suspending predicate accepts. */
    public static Object firstMatching(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.first(flow, predicate, continuation);
    }
}
