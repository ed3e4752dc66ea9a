/*
 * Per-activity callbacks that tell the owner about each post-resume and count post-starts in the
 * owner's shared startedCounter.
 */
package unnamed;

import android.app.Activity;

public final class PostResumeCallbacks extends ActivityCallbacksAdapter {
    final AppLifecycleOwner owner;

    public PostResumeCallbacks(AppLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityPostResumed(Activity activity) {
        this.owner.activityResumed();
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityPostStarted(Activity activity) {
        AppLifecycleOwner lifecycleOwner = this.owner;
        int started = lifecycleOwner.startedCounter + 1;
        lifecycleOwner.startedCounter = started;
        // Only the step from 0 to 1 started activities sends ON_START, and only if a stop left
        // startDispatchPending set. Clearing the flag keeps later starts silent.
        if (started == 1 && lifecycleOwner.startDispatchPending) {
            lifecycleOwner.registry.handleEvent(LifecycleEvent.ON_START);
            lifecycleOwner.startDispatchPending = false;
        }
    }
}
