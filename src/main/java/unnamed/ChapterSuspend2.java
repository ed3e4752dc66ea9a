package unnamed;

import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The chapter sheet's jobs on a chapter set (kind 11 confirm, kind 10 delete; ActionDispatcher kind 13). Their
 * bodies are not in the files: the job returns Unit.
 */
public final class ChapterSuspend2 extends SuspendLambda2 implements SuspendFunction2 {
    public final Object viewModel;
    public final Set ids;
    public final byte kind;

    public ChapterSuspend2(Object viewModel, Set ids, Continuation completion, byte kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ChapterSuspend2(this.viewModel, this.ids, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ChapterSuspend2) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
