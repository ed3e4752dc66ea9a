package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The downloads' delete of the selected items (ActionDispatcher kind 15, run through FetchBlock kind 1). Its
 * body is not in the files: Unit.
 */
public final class SelectedItemsTask extends SuspendLambda2 implements SuspendFunction2 {
    public final List items;
    public final Loader loader;

    public SelectedItemsTask(List items, Loader loader, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectedItemsTask(this.items, this.loader, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SelectedItemsTask) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
