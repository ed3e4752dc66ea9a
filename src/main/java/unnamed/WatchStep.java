package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The downloads' watch step (kind 6, ActionDispatcher kind 15: the onEach of an item's watch flow; the file
 * names it StepRunner, another class's name). Its body is not in the files: Unit.
 */
public final class WatchStep extends SuspendLambda2 implements SuspendFunction2 {
    public final Loader loader;
    public final PreviewItemKey key;
    public final byte kind;

    public WatchStep(Loader loader, PreviewItemKey key, Continuation completion, byte kind) {
        super(2, completion);
        this.loader = loader;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WatchStep(this.loader, this.key, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((WatchStep) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
