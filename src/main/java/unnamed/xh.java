package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Measure policies the chapter sheet keeps as constants: g = its header's row, h = its dropdown's box. Which
 * arrangement and alignment they were made with is in no file: the default row and the top-start box.
 */
public final class xh {
    public static final MeasurePolicy g = RowKt.getDefaultRowMeasurePolicy();
    public static final MeasurePolicy h = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);

    private xh() {
    }
}
