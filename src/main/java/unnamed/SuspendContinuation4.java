/*
 * Resumption state for CoroutineOwner.process: invokeSuspend stores the resumed value, sets the
 * sign bit of label so process can tell a resume from a first call, and re-enters process with
 * this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends Continuation3 {
    public Object result;
    public int label;
    public final CoroutineOwner coroutineOwner;

    public SuspendContinuation4(CoroutineOwner coroutineOwner, Continuation continuation2) {
        super(continuation2);
        this.coroutineOwner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coroutineOwner.process(null, this);
    }
}
