/*
 * Continuation for owner.j. On resume it stores the incoming value in result, sets the sign bit of
 * label, and re-enters owner.j with itself, so owner.j can continue from label.
 */
package unnamed;

public final class SuspendLambdaStateMachine extends jj1 {
    public final MangaSource2 owner;
    public Object result;
    public int label;

    public SuspendLambdaStateMachine(MangaSource2 owner, jj1 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(this);
    }
}
