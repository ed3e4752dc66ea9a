/*
 * Activity callbacks that update counters on a shared AppLifecycleOwner, which PostResumeCallbacks
 * also changes. The started and resumed counts go down here and up in PostResumeCallbacks. When
 * the last started activity stops, ON_STOP goes to the owner's registry; when the last resumed one
 * pauses, a delayed runnable is posted.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleCallbacks2 extends ActivityCallbacksAdapter {
    final AppLifecycleOwner owner;

    public LifecycleCallbacks2(AppLifecycleOwner owner) {
        this.owner = owner;
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Below API 29, the code expects a fragment with this exact tag to be attached already,
        // and makes the owner's initialization runnable its listener.
        if (Build.VERSION.SDK_INT < 29) {
            // Reading the static field makes sure the fragment class is loaded.
            int marker = DispatchFragment.MARKER;
            Fragment fragment = activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            ((DispatchFragment) fragment).listener = this.owner.initializationRunnable;
        }
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityPaused(Activity activity) {
        AppLifecycleOwner lifecycleOwner = this.owner;
        lifecycleOwner.resumedCounter--;
        // Only the pause that brings the resumed count to 0 posts resumeDelayedRunnable, and the
        // runnable runs 700 ms later rather than at once.
        if (lifecycleOwner.resumedCounter == 0) {
            Handler handler = lifecycleOwner.handler;
            handler.postDelayed(lifecycleOwner.resumeDelayedRunnable, 700L);
        }
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        // Each activity gets its own PostResumeCallbacks, all sharing this owner. They raise the
        // counters that this class lowers.
        ActivityCallbackRegistrar.register(activity, new PostResumeCallbacks(this.owner));
    }

    @Override // unnamed.ActivityCallbacksAdapter
    public final void onActivityStopped(Activity activity) {
        AppLifecycleOwner lifecycleOwner = this.owner;
        int started = lifecycleOwner.startedCounter - 1;
        lifecycleOwner.startedCounter = started;
        // ON_STOP is sent only when the started count reaches 0 and resumeDispatchPending is set.
        // Setting startDispatchPending lets the next first start send ON_START in
        // PostResumeCallbacks.
        if (started == 0 && lifecycleOwner.resumeDispatchPending) {
            lifecycleOwner.registry.handleEvent(LifecycleEvent.ON_STOP);
            lifecycleOwner.startDispatchPending = true;
        }
    }
}
