/*
 * Continuation frame for a flow collector adapter. On resume it stores the result, sets the sign
 * bit of label and calls collect again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation4 extends Continuation3 {
    public Object result;
    public int label;
    public final FlowCollectorAdapter collector;

    public SuspendingContinuation4(FlowCollectorAdapter flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
