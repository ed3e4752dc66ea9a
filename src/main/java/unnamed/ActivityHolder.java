package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Holds the running MainActivity weakly, so it is not kept in memory once destroyed. */
public final class ActivityHolder {
    public WeakReference<Activity> activityRef;
}
