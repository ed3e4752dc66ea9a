/*
 * A two-argument suspend lambda that carries a byte kind and a view model. invoke builds a fresh
 * copy through create, so each start gets its own continuation, and then runs invokeSuspend, which
 * finishes with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The chapter sheet's refresh job (kind 5, ActionDispatcher kind 13). Its body is not in the files: the job
 * returns Unit.
 */
public final class ChapterSuspend extends SuspendLambda2 implements SuspendFunction2 {
    public final byte kind;
    public final Object viewModel;

    public ChapterSuspend(byte kind, Continuation completion, Object viewModel) {
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChapterSuspend(this.kind, completion, this.viewModel);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ChapterSuspend) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before anything else runs.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
