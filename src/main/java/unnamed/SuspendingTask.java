/*
 * Resumes a suspended SuspendHelper.run call: invokeSuspend stores the result, sets label's sign
 * bit and re-enters run with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingTask extends Continuation3 {
    public Object result;
    public int label;
    public FlowSource flow;
    public ao0 scope;

    public SuspendingTask(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.run(null, this);
    }
}
