/*
 * Runs two tasks on the main thread after a view's first pre-draw and then detaches itself.
 * getAndSet(null) lets only the first call proceed, and posting to the front of the queue makes
 * postAction run before action.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OnPreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Bound to the main looper, whichever thread builds the listener.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicReference<View> viewRef;
    public final PostRunnable action;
    public final PostRunnable postAction;

    public OnPreDrawOnceListener(View view, PostRunnable postRunnable, PostRunnable postRunnable2) {
        this.viewRef = new AtomicReference<>(view);
        this.action = postRunnable;
        this.postAction = postRunnable2;
    }

    @Override
    public final boolean onPreDraw() {
        View andSet = this.viewRef.getAndSet(null);
        if (andSet == null) {
            return true;
        }
        andSet.getViewTreeObserver().removeOnPreDrawListener(this);
        this.mainHandler.post(this.action);
        this.mainHandler.postAtFrontOfQueue(this.postAction);
        // Returning true lets the current frame draw.
        return true;
    }
}
