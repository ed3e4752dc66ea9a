package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's base of suspend-function state machines (kotlin.coroutines.jvm.internal.ContinuationImpl)
 * under the obfuscated name the callers use (the same class as Continuation3).
 */
public abstract class jj1 extends ContinuationImpl {
    public jj1(Continuation completion) {
        super(completion);
    }
}
