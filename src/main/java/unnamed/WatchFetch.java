package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The downloads' watch source (kind 0, ActionDispatcher kind 15: the flow body that fetches an item every
 * interval; the file names it FetchSourceCoroutine, another class's name). Its body is not in the files: Unit.
 */
public final class WatchFetch extends SuspendLambda2 implements SuspendFunction2 {
    public final byte kind;
    public final long interval;
    public final Loader loader;
    public final PreviewItemKey key;

    public WatchFetch(byte kind, long interval, Continuation completion, Loader loader, PreviewItemKey key) {
        super(2, completion);
        this.kind = kind;
        this.interval = interval;
        this.loader = loader;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WatchFetch(this.kind, this.interval, completion, this.loader, this.key);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((WatchFetch) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
