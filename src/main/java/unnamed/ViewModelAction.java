package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * MainViewModel's launched jobs (viewModelScope launches): kind 0 at start, kind 3 on the default
 * dispatcher at start, kinds 1 and 2 (2 only for RUSTORE) in the six-hourly refresh. Their bodies are
 * not in the files: each job returns Unit.
 */
public final class ViewModelAction extends SuspendLambda2 implements SuspendFunction2 {
    public final Object viewModel;
    public final byte kind;

    public ViewModelAction(Object viewModel, Continuation completion, byte kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ViewModelAction(this.viewModel, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ViewModelAction) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
