/*
 * Keeps the suspended state of jx6.f across suspensions; invokeSuspend stores the resumed value,
 * sets the label's sign bit and calls owner.f again with itself.
 */
package unnamed;

public final class CollectContinuation extends Continuation22 {
    public jx6 receiver;
    public Object value;
    public ix6 iterator;
    public Mutex2 collector;
    public Object resultValue;
    public int label;
    public final jx6 owner;

    public CollectContinuation(jx6 owner, Continuation22 continuation22) {
        super(continuation22);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(null, null, this);
    }
}
