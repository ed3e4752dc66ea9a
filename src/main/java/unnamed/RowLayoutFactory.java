/*
 * Gives Compose foundation's column measure policy for a vertical arrangement and horizontal
 * alignment, wrapped in a ColumnMeasurePolicy; the short-named entry point only forwards to
 * measurePolicy, so both return the same kind of wrapper.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** foundation's Column measure policy (ColumnKt.columnMeasurePolicy) under the name the callers use. */
public final class RowLayoutFactory {
    private RowLayoutFactory() {
    }

    public static ColumnMeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // The composer and changed mask are the composable call's hidden parameters and must be
        // the caller's own.
        return new ColumnMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }

    // explore2: the name FilterPanel uses
    public static ColumnMeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
