/*
 * Measures its label with the given style and sizes the layout from the text width, padding on
 * both sides and a fixed size i.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

public final class LayoutPolicy implements MeasurePolicy {
    public final String label;
    public final ik8 constraints;
    public final vj8 measurer;

    public LayoutPolicy(vj8 measurer, String text, ik8 textStyle) {
        this.measurer = measurer;
        this.label = text;
        this.constraints = textStyle;
    }

    @Override
    public final u35 b(v35 v35Var, List list, long j) {
        list.getClass();
        ik8 textStyle = this.constraints;
        oj8 layout = vj8.a(measurer, this.label, textStyle, 1004);
        int i = v35Var.C0(ez0.b);
        // Width is the larger of i and the text width (the upper 32 bits of layout.c) plus twice
        // C0(ez0.c), then passed to il0.x with bounds from j. For example, i 48, text 100 and
        // padding 12 give max(48, 124) = 124.
        int w = il0.x(Math.max(i, (int) (layout.c >> 32) + (v35Var.C0(ez0.c) << 1)), ug1.k(j), ug1.i(j));
        int w2 = il0.x(i, ug1.j(j), ug1.h(j));
        om0 placeable = new om0((byte) 11);
        return v35Var.R(w, w2, zi2.c, placeable);
    }
}
