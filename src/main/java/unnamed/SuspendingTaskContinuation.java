/*
 * Holds the resumable state for SuspendingTask.execute. On resumption it stores the delivered
 * value, sets the sign bit of label and calls execute again with itself.
 */
package unnamed;

public final class SuspendingTaskContinuation extends ContinuationBase {
    public Object value;
    public int label;
    public final SuspendingTask owner;
    public LockHandle result;
    public boolean finished;

    public SuspendingTaskContinuation(final SuspendingTask owner, final CompletionContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
