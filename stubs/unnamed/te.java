// Stand-in for Compose foundation's internal text-field magnifier animations (FlowOperator kinds 17
// and 19 launch them to move the magnifier to a packed offset): the lambdas are internal to the
// library and their bodies are in no file, so this one returns Unit and animates nothing.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class te extends t78 implements Function2<Object, Object, Object> {
    public final Object target;
    public final long offset;
    public final byte kind;

    public te(Object target, long offset, Continuation completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new te(this.target, this.offset, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((te) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
