/*
 * Continuation frame for SharedStateLoader.load. On resume it saves the result, sets the sign bit
 * of flags and re-enters load with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation22 {
    public final SharedStateLoader owner;
    public Object result;
    public int flags;

    public SuspendContinuation3(SharedStateLoader owner, Continuation22 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Признак возобновления после приостановки.
        this.flags |= Integer.MIN_VALUE;

        return this.owner.load(this);
    }
}
