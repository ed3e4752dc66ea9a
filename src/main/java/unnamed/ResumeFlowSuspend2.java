/*
 * Continuation that, when resumed, stores the incoming result, sets the sign bit of its state and
 * calls the owner's run again with itself as the continuation.
 */
package unnamed;

public final class ResumeFlowSuspend2 extends Continuation3 {
    public Object result;
    public final ResumableTask owner;
    public int suspendState;

    public ResumeFlowSuspend2(ResumableTask task, Continuation3 continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
