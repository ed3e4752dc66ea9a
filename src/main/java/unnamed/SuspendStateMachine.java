/*
 * Continuation for one suspend call. invokeSuspend stores the resumed result, sets the sign bit of
 * label and calls TypefaceProvider.awaitIndefinitely again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends Continuation3 {
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TypefaceProvider.awaitIndefinitely(null, null, this);
    }
}
