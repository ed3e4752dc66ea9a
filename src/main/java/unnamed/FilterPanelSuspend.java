/*
 * Carries a list, an object and a kind byte as a two-argument suspend lambda. Each invoke builds a
 * fresh copy bound to the caller's continuation and runs it at once with Unit. invokeSuspend
 * rethrows a failed resume result and otherwise completes with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The favourites' check of the selected favourites (kind 2, ActionDispatcher kind 19, checkFavorites). Its
 * body is not in the files: the job returns Unit.
 */
public final class FilterPanelSuspend extends SuspendLambda2 implements SuspendFunction2 {
    public final List items;
    public final Object viewModel;
    public final byte kind;

    public FilterPanelSuspend(List items, Object viewModel, Continuation completion, byte kind) {
        // The arity of 2 matches invoke's two parameters: the receiver and the continuation.
        super(2, completion);
        this.items = items;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is dropped; only the captured fields carry over, so every run gets
        // its own instance and continuation.
        return new FilterPanelSuspend(this.items, this.viewModel, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((FilterPanelSuspend) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only when resumed with a failure; invoke always passes Unit, so the first run
        // goes on.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
