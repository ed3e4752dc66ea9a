/*
 * Carries the suspended state of FeatureFlag.awaitGesture between resumptions: its fields hold
 * that call's working values, and invokeSuspend stores the resume result, sets the sign bit of
 * label and re-enters awaitGesture with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ActionContinuation extends Continuation3 {
    public float progress;
    public SinkHandle sink;
    public ActionConfig config;
    public LongHolder state;
    public SuspendFunction2 action;

    public Object result;
    public int label;
    public ActionContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FeatureFlag.awaitGesture(null, 0L, null, this);
    }
    public DensityScope source;
}
