/*
 * A suspend lambda over a ScrollScope that scrolls by a fixed factor and records, in a shared
 * FloatRef, how far the scroll actually went.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class SuspendFloatSampler extends SuspendLambda2 implements SuspendFunction2 {
    public Object input;
    public final Ref.FloatRef target;
    public final float factor;

    public SuspendFloatSampler(Ref.FloatRef target, float factor, Continuation $completion) {
        super(2, $completion);
        this.target = target;
        this.factor = factor;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a fresh copy through create, so input belongs to that call alone. The
        // copy then runs with Unit as its starting result.
        return ((SuspendFloatSampler) create((ScrollScope) value, (Continuation) completion)).invokeSuspend(s19.a);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        SuspendFloatSampler suspendfloatsampler = new SuspendFloatSampler(this.target, this.factor, $completion);
        suspendfloatsampler.input = value;
        return suspendfloatsampler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zg.g0(result);
        // ScrollScope.scrollBy returns the distance actually consumed, which can be less than
        // factor. Callers holding the same FloatRef read that distance afterwards.
        this.target.element = ((ScrollScope) this.input).scrollBy(this.factor);
        return s19.a;
    }
}
