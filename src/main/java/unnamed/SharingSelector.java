package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The transform of MainViewModel's combine: the favourites count is written into the latest
 * ScreenState (mask 62 = 2+4+8+16+32 leaves only the count to be written).
 */
public final class SharingSelector extends SuspendLambda2 implements Function3<Object, Object, Object, Object> {
    public Object count;
    public Object state;

    public SharingSelector(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object count, Object state, Object completion) {
        SharingSelector selector = new SharingSelector(3, (Continuation) completion);
        selector.count = count;
        selector.state = state;
        return selector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return ScreenState.copy$default((ScreenState) this.state, ((Number) this.count).intValue(), false, false, null, null, false, 62);
    }
}
