// Stand-in for an SDK internal that is not served here (a WebView preloader, by its look an ads SDK's): the suspend
// block of a WebView load, merged into unnamed/BackgroundTaskCoroutine kind 25. The same merged name is also
// ActionDispatcher kind 15's fetch-request job (the downloads screen, kind 7), so it is a suspend block both
// can launch. Neither body is in the files: it returns Unit. The other unbuilt files that use this merged name
// for other kinds (ScreenViewModel, FormatUtils, SubscriptionService) need a fuller class.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The block: what it works on (target) and the holder or event that goes with it (arg). */
public final class FetchBlock2 extends SuspendLambda2 implements SuspendFunction2 {
    public final Object target;
    public final Object arg;
    public final byte kind;

    public FetchBlock2(Object target, Object arg, Continuation completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchBlock2(this.target, this.arg, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((FetchBlock2) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
