/*
 * Continuation frame for the suspending MangaSource.load. On resume it stores the result, sets the
 * sign bit of stateBits to mark the frame as resumed, and calls load again on the same source with
 * this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation3 extends Continuation3 {
    public final MangaSource source;
    public MangaSource cachedFlow;
    public Object result;
    public int stateBits;

    public SuspendingContinuation3(MangaSource mangaSource, Continuation3 continuation) {
        super(continuation);
        this.source = mangaSource;
    }

    @Override // unnamed.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return MangaSource.load(this.source, null, this);
    }
}
