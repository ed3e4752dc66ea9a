/*
 * A leading-margin span that reports zero margin and changes only where an ellipsized last line is
 * drawn. For that line it shifts the canvas horizontally by the sum of the line's ellipsized left
 * and right padding, both taken from Compose's IndentationFixSpan helpers.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        float offset;
        // Without a layout or a paint there is nothing to measure, so the method draws nothing.
        if (layout != null && paint != null) {
            int lineForOffset = layout.getLineForOffset(i6);
            // Only the last line, when it is ellipsized, gets shifted.
            if (lineForOffset == layout.getLineCount() - 1 && layout.getEllipsisCount(lineForOffset) > 0) {
                float start = IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, lineForOffset, paint);
                offset = IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, lineForOffset, paint) + start;
                // When both paddings sum to zero, the canvas is left untouched.
                if (offset == 0.0f) {
                    return;
                }
                canvas.getClass();
                canvas.translate(offset, 0.0f);
            }
        }
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean z) {
        // Zero margin means the span never moves line layout; it only offsets drawing.
        return 0;
    }
}
