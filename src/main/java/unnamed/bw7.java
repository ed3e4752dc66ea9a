package unnamed;

import android.view.Choreographer;

/**
 * AnimatedLoaderView's frame callback. Its body is in no file; written from the view's fields and
 * its caller (ComposeHelpers.runSplashReveal posts it and runs the listener itself only when there
 * is nothing to animate): the first frame sets the start time; each frame sets the view's animation
 * time in ms, scaled by the animator duration scale, and redraws it until the reveal's
 * sweepStart + sweepRange ms have passed; then the listener runs once.
 */
public final class bw7 implements Choreographer.FrameCallback {
    public final AnimatedLoaderView view;

    public bw7(AnimatedLoaderView view) {
        this.view = view;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        AnimatedLoaderView view = this.view;
        if (view.startTime == -1L) {
            view.startTime = frameTimeNanos;
        }
        view.animationTime = (frameTimeNanos - view.startTime) / 1_000_000.0f / view.durationScale;
        view.invalidate();
        if (view.animationTime < AnimatedLoaderView.sweepStart + AnimatedLoaderView.sweepRange) {
            Choreographer.getInstance().postFrameCallback(this);
            return;
        }
        yc7 listener = view.listener;
        view.listener = null;
        if (listener != null) {
            listener.invoke();
        }
    }
}
