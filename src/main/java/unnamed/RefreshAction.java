package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * MainViewModel's first job of the six-hourly refresh (a viewModelScope launch). Its body is not in
 * the files: the job returns Unit.
 */
public final class RefreshAction extends SuspendLambda2 implements SuspendFunction2 {
    public final Object viewModel;

    public RefreshAction(Object viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshAction(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((RefreshAction) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
