/*
 * Builds a row measure policy: foundation's RowKt computes it from the arrangement and vertical
 * alignment, and RowMeasurePolicy wraps the result.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** foundation's Row measure policy (RowKt.rowMeasurePolicy) under the name the callers use. */
public final class ChipHelper {
    private ChipHelper() {
    }

    /**
     * The composer and changed bits go straight on, since the wrapped call is composable.
     */
    public static RowMeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
