/*
 * Process-wide lifecycle owner kept in the single INSTANCE. activityResumed counts resumed
 * activities and drives the registry that getLifecycle returns. ON_RESUME is sent only when the
 * count first reaches one and a dispatch is still pending.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements fh4 {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public Handler handler;
    public int resumedCounter;
    public int startedCounter;
    public boolean resumeDispatchPending = true;
    public boolean startDispatchPending = true;
    public final ih4 registry = new ih4(this, true);
    public final ResumeDelayedRunnable resumeDelayedRunnable = new ResumeDelayedRunnable(this, (byte) 0);
    public final InitializationRunnable initializationRunnable = new InitializationRunnable(this, (byte) 26);

    public final void activityResumed() {
        int i = this.resumedCounter + 1;
        this.resumedCounter = i;
        if (i == 1) {
            if (this.resumeDispatchPending) {
                this.registry.c(ug4.ON_RESUME);
                this.resumeDispatchPending = false;
            } else {
                Handler handler = this.handler;
                handler.getClass();
                handler.removeCallbacks(this.resumeDelayedRunnable);
            }
        }
    }

    @Override
    public final wg4 getLifecycle() {
        return this.registry;
    }
}
