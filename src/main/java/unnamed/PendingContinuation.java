/*
 * Holds the suspended state of Machine.resume; invokeSuspend stores the result, sets the top bit
 * of label to mark a resumption, and re-enters resume with itself.
 */
package unnamed;

public final class PendingContinuation extends Continuation3 {
    public boolean done;

    public Object result;

    public int label;

    public final Machine owner;

    public PendingContinuation(Machine machineNode, Continuation3 continuation) {
        super(continuation);
        this.owner = machineNode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
