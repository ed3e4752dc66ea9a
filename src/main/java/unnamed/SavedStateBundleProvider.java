/*
 * Saves and restores the bundles of lazily created state handles under one owner key.
 * restoreIfNeeded takes the state stored under that key from the owner and merges it into
 * restoredState. It then forces the handle registry to be created. saveState starts from a copy of
 * restoredState and adds each handle's non-empty bundle under its key. Both methods use the dirty
 * flag, so restoring happens at most once between two saves.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateBundleProvider implements BundleStateProvider {
    /**
     * True from a restore until the next saveState; while it is true, restoreIfNeeded does
     * nothing.
     */
    public boolean dirty;
    public Bundle restoredState;
    public final SavedStateSource owner;
    public final LazyAction handles;

    public SavedStateBundleProvider(SavedStateSource savedStateSource, StateOwner stateOwner) {
        this.owner = savedStateSource;
        this.handles = new LazyAction(new SwitchSupplier(stateOwner, (byte) 22));
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = gd5.o(Arrays.copyOf(new ObjectPair[0], 0));
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        // Handle bundles are put after the restored state, so a handle key replaces the same key
        // from restoredState.
        for (Map.Entry entry : (Set<Map.Entry>) ((HandleRegistry) this.handles.getValue()).handles.entrySet()) {
            String str = (String) entry.getKey();
            Bundle saved = ((BundleSource) ((HandleEntry) entry.getValue()).handle.provider).saveState();
            // Empty bundles are skipped, so handles with nothing to save add no key.
            if (!saved.isEmpty()) {
                bundle.putBundle(str, saved);
            }
        }
        this.dirty = false;
        return bundle;
    }

    public final void restoreIfNeeded() {
        if (!this.dirty) {
            Bundle consumed = this.owner.takeState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle merged = gd5.o(Arrays.copyOf(new ObjectPair[0], 0));
            Bundle bundle = this.restoredState;
            if (bundle != null) {
                merged.putAll(bundle);
            }
            if (consumed != null) {
                // Taken state is merged last, so its keys win over keys already in restoredState.
                merged.putAll(consumed);
            }
            this.restoredState = merged;
            this.dirty = true;
            // Forces the handles to be created.
            HandleRegistry registry = (HandleRegistry) this.handles.getValue();
        }
    }
}
