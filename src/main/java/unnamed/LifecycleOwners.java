package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** lifecycle-runtime-ktx's lifecycleScope (androidx.lifecycle.LifecycleOwnerKt) under the name the callers use. */
public final class LifecycleOwners {
    private LifecycleOwners() {
    }

    public static LifecycleScope scopeOf(LifecycleOwner owner) {
        return new LifecycleScope(LifecycleOwnerKt.getLifecycleScope(owner));
    }
}
