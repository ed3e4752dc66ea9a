/*
 * Forwards to compose-foundation's Row measure policy, which places children in a horizontal line
 * by the given arrangement and alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** compose-foundation's Row measure policy (androidx.compose.foundation.layout.RowKt) under the name the callers use. */
public final class k37 {
    private k37() {
    }

    /**
     * Takes the current Composer and the caller's changed flags, so it runs only during
     * composition.
     */
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
