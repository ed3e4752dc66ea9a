/*
 * A two-argument suspend lambda carrying a kind byte and a task; each call runs a fresh copy that
 * finishes at once with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A launched wrapper of a task (kind 1, ActionDispatcher kind 15). Its body is not in the files: Unit.
 */
public final class FetchBlock extends SuspendLambda2 implements SuspendFunction2 {
    public final byte kind;
    public final Object task;

    public FetchBlock(byte kind, Continuation completion, Object task) {
        super(2, completion);
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchBlock(this.kind, completion, this.task);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Each call builds a new instance through create, so the receiver is ignored and no run
        // shares state with another.
        return ((FetchBlock) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before Unit is returned.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
