/*
 * Maps each emitted collection to its size. invoke copies the block with the value and runs it
 * straight away. For example, a list of three favourites completes with 3, and an empty list with
 * 0.
 */
package unnamed;

import java.util.Collection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The transform MainViewModel maps its favourites flow with (kind 1): the list of favourites becomes
 * the count ScreenState holds.
 */
public final class FlowSuspendBlock extends SuspendLambda2 implements SuspendFunction2 {
    public final byte kind;
    public Object value;

    public FlowSuspendBlock(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy always has arity 2, whatever this instance was built with, and the emitted
        // value is stored only on the copy.
        FlowSuspendBlock block = new FlowSuspendBlock(2, completion, this.kind);
        block.value = value;
        return block;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FlowSuspendBlock) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The value must be a Collection, or the cast throws ClassCastException; the size is
        // returned boxed as an Integer.
        return ((Collection) this.value).size();
    }
}
