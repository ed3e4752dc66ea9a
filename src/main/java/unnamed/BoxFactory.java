/*
 * Static pass-throughs to foundation's BoxKt: one returns the Box measure policy for an alignment,
 * possibly a cached instance, and one emits a Box with no content into the current composition.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** foundation's Box pieces (BoxKt) under the name the callers use. */
public final class BoxFactory {
    private BoxFactory() {
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The content-less Box(modifier). */
    public static void emptyBox(Modifier modifier, Composer composer, int changed) {
        // changed is Compose's change bitmask for the parameters and is passed through unaltered.
        BoxKt.Box(modifier, composer, changed);
    }
}
