/*
 * Continuation frame for a suspending showMessage call on an ErrorReporter. On resume it stores
 * the result, sets the sign bit of stateBits to mark the frame as resumed, and re-enters
 * showMessage with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class KeyedContinuation extends Continuation3 {
    public final ErrorReporter reporter;
    public String cachedKey;
    public Object result;
    public int stateBits;

    public KeyedContinuation(ErrorReporter errorReporter, Continuation3 continuation) {
        super(continuation);
        this.reporter = errorReporter;
    }

    @Override // unnamed.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.reporter.showMessage(null, null, this);
    }
}
