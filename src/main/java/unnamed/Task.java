package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The suspend block LambdaHandler kind 23 launches on an attached node's coroutine scope with the
 * bounds it was given (kind 12, the only kind any caller makes). Its body is not in the files, so the
 * block ends at once with Unit.
 */
public final class Task extends SuspendLambda2 implements SuspendFunction2 {
    public final Modifier.Node node;
    public final Rect bounds;
    public final byte kind;

    public Task(Modifier.Node node, Rect bounds, Continuation continuation, byte kind) {
        super(2, continuation);
        this.node = node;
        this.bounds = bounds;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new Task(node, bounds, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Task task = (Task) create((CoroutineScope) obj, (Continuation) obj2);
        Unit value = Unit.INSTANCE;
        return task.invokeSuspend(value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
