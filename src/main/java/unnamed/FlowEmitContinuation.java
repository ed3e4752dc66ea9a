/*
 * Resumes a suspended TransformingCollector.emit by recording the result and calling emit again
 * with itself.
 */
package unnamed;

/**
 * Continuation of {@link TransformingCollector#emit}.
 */
public final class FlowEmitContinuation extends jj1 {

    public final TransformingCollector flow;
    public int state;
    public Object result;

    public FlowEmitContinuation(TransformingCollector flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
       this.result = result;
       // Sets the sign bit and keeps the lower bits of state unchanged.
       this.state = this.state | Integer.MIN_VALUE;
       return flow.emit(null, this);
    }


}
