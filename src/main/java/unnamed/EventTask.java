package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The replay of one pending (kind 0) or the last (kind 1) event of Settings2 (ActionDispatcher kind 0). Its body
 * is not in the files: the job returns Unit.
 */
public final class EventTask extends SuspendLambda2 implements SuspendFunction2 {
    public final Settings2 owner;
    public final ProgressEvent event;
    public final byte kind;

    public EventTask(Settings2 owner, ProgressEvent event, Continuation completion, byte kind) {
        super(2, completion);
        this.owner = owner;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EventTask(this.owner, this.event, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((EventTask) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
