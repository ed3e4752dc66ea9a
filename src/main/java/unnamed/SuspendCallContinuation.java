/*
 * Continuation for the suspend method g of an nn3 owner: on resume it stores the result, sets
 * label's sign bit (0x80000000) and calls owner.g with itself.
 */
package unnamed;

public final class SuspendCallContinuation extends jj1 {
    public Object result;
    public int label;
    public final nn3 owner;

    public SuspendCallContinuation(nn3 owner, hj1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.g(null, this);
    }
}
