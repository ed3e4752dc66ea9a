/*
 * Forwards to compose-foundation's Column measure policy, which stacks children vertically by the
 * given arrangement and alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** compose-foundation's Column measure policy (androidx.compose.foundation.layout.ColumnKt) under the name the callers use. */
public final class k71 {
    private k71() {
    }

    /**
     * The Composer and changed flags pass straight through, so callers must invoke this from
     * inside a composable.
     */
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
