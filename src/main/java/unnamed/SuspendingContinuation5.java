/*
 * Coroutine frame for StateOwner.resolve: on resume it stores the result, sets the sign bit of
 * label to mark a resumed call and re-enters resolve, wrapping a non-suspended outcome in
 * CallResult.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation5 extends Continuation3 {

    public Object result;
    public int label;
    public final StateOwner owner;

    public SuspendingContinuation5(StateOwner owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        Object outcome = owner.resolve(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new CallResult(outcome);
    }
}
