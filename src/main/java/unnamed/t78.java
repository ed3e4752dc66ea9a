package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's base of suspend lambdas (kotlin.coroutines.jvm.internal.SuspendLambda) under the name the
 * callers use.
 */
public abstract class t78 extends SuspendLambda {
    public t78(int arity, Continuation completion) {
        super(arity, completion);
    }
}
