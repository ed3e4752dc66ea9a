/*
 * Holds the suspended state of AutoScroller.runScrollLoop between resumptions in its public
 * fields. On resume, invokeSuspend saves the result and sets label's sign bit to mark a resumed
 * call. It then passes itself back to the same source scroller.
 */
package unnamed;

public final class SuspendContinuation7 extends Continuation3 {
    public AutoScroller dispatcher;
    public kotlin.jvm.functions.Function0 sampler;
    public kotlin.jvm.functions.Function1 mapper;
    public ia3 producer;
    public float progress;
    public Object result;
    public int label;
    public final AutoScroller source;

    public SuspendContinuation7(AutoScroller source, Continuation3 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.runScrollLoop(this);
    }
}
