/*
 * Suspension frame for StateSource.load. It holds load's saved locals and its resume label, and on
 * resumption it re-enters load with itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends Continuation3 {
    /**
     * These saved fields keep load's locals while it is suspended.
     */
    public StateSource savedSource;
    public String savedText;
    public SourceState savedState;
    public long savedValue;
    public Object result;
    public int label;
    public final StateSource source;

    public ResumeContinuation(StateSource source, Continuation3 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the sign bit to mark a resumption, then re-enter load()
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, 0L, this);
    }
}
