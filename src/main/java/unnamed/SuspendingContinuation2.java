/*
 * Holds the suspension state for ErrorFactory.t so the call can resume where it stopped.
 * invokeSuspend stores the incoming result, marks label and calls t again with this object as the
 * last argument and null for the other four.
 */
package unnamed;

import java.util.Map;

public final class SuspendingContinuation2 extends jj1 {

    public Map L$0;
    public int label;
    public Object result;
    public final ErrorFactory this$0;

    public SuspendingContinuation2(final ErrorFactory this$0, final hj1 $completion) {
        super($completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this call to t as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.t(null, null, null, null, this);
    }
}
