/*
 * A two-argument coroutine body for the downloads' first and last page jobs, holding the Loader
 * and a kind byte. invoke makes a fresh copy with the given completion and runs it at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The downloads' first/last page jobs (kinds 0/1, ActionDispatcher kind 15). Bodies not in the files: Unit.
 */
public final class PreviewSuspend extends SuspendLambda2 implements SuspendFunction2 {
    public final Loader loader;
    public final byte kind;

    public PreviewSuspend(Loader loader, Continuation completion, byte kind) {
        super(2, completion);
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PreviewSuspend(this.loader, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((PreviewSuspend) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here; otherwise the job ends with Unit.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
