package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Holds the running MainActivity weakly, so it is not kept in memory once destroyed. */
public final class ActivityHolder implements ResolverConfig {
    public WeakReference<Activity> activityRef;

    // more: the running activity, for OemSettingsResolver's vendor pages (ResolverConfig).
    @Override
    public Activity currentActivity() {
        return activityRef == null ? null : activityRef.get();
    }
}
