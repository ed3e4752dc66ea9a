/*
 * Continuation state for the suspend method t of an f7a owner: it keeps the resumed result and
 * re-enters owner.t with itself.
 */
package unnamed;

public final class FlowCollectContinuation extends jj1 {
    public String collector;
    public sf5 key;
    public final f7a owner;
    public Object result;
    public int label;

    public FlowCollectContinuation(f7a owner, jj1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as resuming, which owner.t reads
        // together with result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.t(null, this);
    }
}
