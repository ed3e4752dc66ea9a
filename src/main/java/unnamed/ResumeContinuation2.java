/*
 * Continuation for qy.a. On resume it stores the outcome and sets label's sign bit to mark the
 * call as a re-entry, then calls a again with itself so the state machine carries on.
 */
package unnamed;

public final class ResumeContinuation2 extends jj1 {
    public final qy owner;
    public ss3 stateMachine;
    public Object result;
    public int label;
    public ResumeContinuation2(qy owner, jj1 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, null, this);
    }
}
