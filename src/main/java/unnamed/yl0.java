package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

/** compose-foundation's BoxScope instance (BoxScopeInstance, internal to foundation-layout) under the name the callers use: b = matchParentSize. */
public final class yl0 {
    public static final Scope a = new Scope();

    private yl0() {
    }

    public static final class Scope {
        public Modifier b(Modifier modifier) {
            return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
        }
    }
}
