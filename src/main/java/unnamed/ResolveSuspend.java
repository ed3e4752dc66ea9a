/*
 * A two-argument suspend lambda that carries a view model and a url. invoke builds a fresh copy
 * bound to the caller's continuation through create and runs it at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The browser's open-link job (ActionDispatcher kind 11). Its body is not in the files: the job returns Unit.
 */
public final class ResolveSuspend extends SuspendLambda2 implements SuspendFunction2 {
    public final Object viewModel;
    public final String url;

    public ResolveSuspend(Object viewModel, String url, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResolveSuspend(this.viewModel, this.url, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ResolveSuspend) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the coroutine resumed with a failure; otherwise it finishes
        // without suspending.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
