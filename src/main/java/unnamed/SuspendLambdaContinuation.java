/*
 * Resume frame for ErrorFactory.process: on resumption it stores the value, sets the sign bit of
 * state to mark re-entry, and calls process again with itself.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendLambdaContinuation extends Continuation22 {
    public ArrayList collected;
    public Object result;
    public int state;
    public final ErrorFactory this$0;

    public SuspendLambdaContinuation(ErrorFactory errorFactory, Continuation22 continuation22) {
        super(continuation22);
        this.this$0 = errorFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
