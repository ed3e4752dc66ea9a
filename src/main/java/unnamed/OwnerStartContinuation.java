/*
 * Continuation state for the suspending Owner.start call; it holds that call's locals across
 * suspension points, together with the current state label.
 */
package unnamed;

public final class OwnerStartContinuation extends ContinuationImpl3 {
    public Owner stage;
    public FlowSink request;
    public CursorState cursor;
    public CacheClient pending;
    public Object result;
    public int label;
    public final Owner owner;

    public OwnerStartContinuation(Owner owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so the stored state survives the resume
        // call; for example, label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        Owner.start(this.owner, null, this);
        // Always reports suspension to its caller, whatever start returned.
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
