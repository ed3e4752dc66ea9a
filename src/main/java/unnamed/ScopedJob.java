package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A view model's launched job (kind 4: the favourites' clear, ActionDispatcher kind 17). Its body is not in
 * the files: the job returns Unit.
 */
public final class ScopedJob extends SuspendLambda2 implements SuspendFunction2 {
    public final byte kind;
    public final Object viewModel;

    public ScopedJob(byte kind, Continuation completion, Object viewModel) {
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScopedJob(this.kind, completion, this.viewModel);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ScopedJob) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
