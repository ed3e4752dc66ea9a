/*
 * Completion node for a group of deferred results. Each call to onComplete with no throwable
 * decrements the group's shared counter, and the call that brings it to zero collects every
 * deferred's completed value in array order and resumes the stored continuation with that list. A
 * non-null throwable skips the counter and is handed to the continuation instead. After that, an
 * optional disposer is invoked; it is read with a volatile Unsafe access at an offset computed
 * once in the static block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllCompletion extends JobNodeBase {
    public static final long DISPOSER_OFFSET;
    private volatile Object _disposer$volatile = null;
    public final vt0 continuation;
    public final AwaitGroup group;
    public Refreshable handle;

    static {
        try {
            DISPOSER_OFFSET = UnsafeAccess.unsafe.objectFieldOffset(AwaitAllCompletion.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public AwaitAllCompletion(AwaitGroup awaitGroup, vt0 cancellableContinuation) {
        this.group = awaitGroup;
        this.continuation = cancellableContinuation;
    }

    /**
     * Throws the given throwable unchanged, checked or not, so the static block can surface a
     * reflection failure without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void onComplete(Throwable th) {
        vt0 cancellableContinuation = this.continuation;
        int i = 0;
        if (th != null) {
            Token token = cancellableContinuation.F(new f91(th, false), null);
            if (token != null) {
                cancellableContinuation.o(token);
                ma0 disposer = (ma0) UnsafeAccess.unsafe.getObjectVolatile(this, DISPOSER_OFFSET);
                if (disposer != null) {
                    disposer.a();
                    return;
                }
                return;
            }
            return;
        }
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = AwaitGroup.countUpdater;
        AwaitGroup awaitGroup = this.group;
        // Only the decrement that returns exactly zero resumes, so the list is built once; for
        // example, with a count of 2 the first completion leaves 1 and does nothing.
        if (atomicIntegerFieldUpdater.decrementAndGet(awaitGroup) == 0) {
            AwaitHandle[] awaitHandleArr = awaitGroup.deferreds;
            ArrayList arrayList = new ArrayList(awaitHandleArr.length);
            int length = awaitHandleArr.length;
            while (i < length) {
                arrayList.add(awaitHandleArr[i].getCompleted());
                i++;
            }
            cancellableContinuation.resumeWith(arrayList);
        }
    }
}
