/*
 * Forwards to compose-foundation's BoxKt, giving callers a static way to compose an empty Box and
 * to get a Box measure policy.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** compose-foundation's Box (androidx.compose.foundation.layout.BoxKt) under the name the callers use. */
public final class tl0 {
    private tl0() {
    }

    /**
     * The changed bits are passed through as they come, so the Compose runtime can skip
     * recomposition the same way as a direct Box call.
     */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /**
     * Gives the layout policy for the alignment and whether children inherit minimum constraints;
     * BoxKt may hand back a shared cached instance.
     */
    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
