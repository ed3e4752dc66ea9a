/*
 * Continuation for owner.measureMillis. On resume it keeps the incoming value in result, sets the
 * sign bit of label, and calls measureMillis again with null and itself, with pendingFlow held
 * between calls.
 */
package unnamed;

public final class SuspendStateMachine2 extends jj1 {
    public final RequestExecutor owner;
    public gf7 pendingFlow;
    public Object result;
    public int label;

    public SuspendStateMachine2(RequestExecutor owner, jj1 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.measureMillis(null, this);
    }
}
