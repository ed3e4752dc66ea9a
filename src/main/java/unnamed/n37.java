package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** compose-foundation's RowScope instance (RowScopeInstance, internal to foundation-layout) under the name the callers use. */
public final class n37 {
    public static final RowScope a = RowScopeInstance.INSTANCE;

    private n37() {
    }
}
