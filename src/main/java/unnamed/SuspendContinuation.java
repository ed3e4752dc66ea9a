/*
 * Continuation state for BitmapDecoder.decode. invokeSuspend stores the resumed value, sets the
 * sign bit of label and re-enters decode with this object.
 */
package unnamed;

public final class SuspendContinuation extends Continuation3 {

    public final BitmapDecoder owner;
    public Object result;
    public int label;
    public kotlinx.coroutines.sync.Semaphore frame;

    public SuspendContinuation(BitmapDecoder decoder, Continuation3 completion) {
        super(completion);
        owner = decoder;
    }

    @Override
    public Object invokeSuspend(Object p0) {
        result = p0;
        label |= Integer.MIN_VALUE;

        return owner.decode(this);
    }
}
