/*
 * Hands Modifier alignment inside a Box to foundation's BoxScopeInstance through one shared
 * instance, so callers outside a BoxScope lambda can still align a child.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** foundation's BoxScope.align (BoxScopeInstance) under the name the callers use. */
public final class BoxAligner {
    public static final BoxAligner INSTANCE = new BoxAligner();

    private BoxAligner() {
    }

    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
