package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The browser's source job (kind 14, ActionDispatcher kind 11: ReaderSourceClick; the file names it with the
 * suspend-lambda base's name). Its body is not in the files: the job returns Unit.
 */
public final class SourceJob extends SuspendLambda2 implements SuspendFunction2 {
    public final Object viewModel;
    public final Object source;
    public final byte kind;

    public SourceJob(Object viewModel, Object source, Continuation completion, byte kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SourceJob(this.viewModel, this.source, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SourceJob) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
