package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The chapter sheet's sync job (ActionDispatcher kind 13). Its body is not in the files: the job returns Unit.
 */
public final class ChapterRefresh extends SuspendLambda2 implements SuspendFunction2 {
    public final Object viewModel;

    public ChapterRefresh(Object viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChapterRefresh(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ChapterRefresh) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
