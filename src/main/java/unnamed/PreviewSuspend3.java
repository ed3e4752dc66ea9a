/*
 * A two-argument coroutine body for the downloads' page and search request jobs, holding the
 * Loader, the triggering event and a kind byte. invoke makes a fresh copy and runs it at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The downloads' page/search request jobs (kinds 0/1, ActionDispatcher kind 15). Bodies not in the files: Unit.
 */
public final class PreviewSuspend3 extends SuspendLambda2 implements SuspendFunction2 {
    public final Loader loader;
    public final Object event;
    public final byte kind;

    public PreviewSuspend3(Loader loader, Object event, Continuation completion, byte kind) {
        super(2, completion);
        this.loader = loader;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The event travels into the copy with the loader and kind, and the received value is
        // dropped.
        return new PreviewSuspend3(this.loader, this.event, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((PreviewSuspend3) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
