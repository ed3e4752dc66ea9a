/*
 * Continuation state for a suspending ImageProvider.fetch. On resume it stores the outcome, sets
 * the sign bit of labelBits and re-enters fetch with itself. A suspension marker is passed through
 * as is; any other result is wrapped in a ResultHolder.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation5 extends Continuation3 {
    public int labelBits;
    public Object result;
    public final ImageProvider owner;

    public SuspendContinuation5(ImageProvider owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.labelBits |= Integer.MIN_VALUE;
        Object result = this.owner.fetch(null, 0, 0L, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return new ResultHolder(result);
        }
    }
}
