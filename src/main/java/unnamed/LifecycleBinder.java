package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Kind 0: lets go of the activity in the ActivityHolder when that activity is destroyed. */
public final class LifecycleBinder implements DefaultLifecycleObserver {
    public final ActivityHolder holder;
    public final LifecycleOwner owner;
    public final byte kind;

    public LifecycleBinder(ActivityHolder holder, LifecycleOwner owner, byte kind) {
        this.holder = holder;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDestroy(LifecycleOwner source) {
        if (holder.activityRef != null && holder.activityRef.get() == owner) {
            holder.activityRef = null;
        }
    }
}
