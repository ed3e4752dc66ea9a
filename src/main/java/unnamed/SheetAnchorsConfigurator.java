/*
 * Function whose kind picks one of two jobs. Kind 0 fills a sheet's anchor positions; any other
 * kind turns on clipping and sets a corner shape built from first and second.
 */
package unnamed;

import kotlin.Unit;

public final class SheetAnchorsConfigurator implements ObjectFunction {
    public final byte kind;
    public final float first;
    public final float second;

    public SheetAnchorsConfigurator(float f, float f2, byte b) {
        this.kind = b;
        this.first = f;
        this.second = f2;
    }

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object obj) {
        byte b = this.kind;
        float f = this.second;
        float f2 = this.first;
        Unit unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                AnchorBuilder anchors = (AnchorBuilder) obj;
                anchors.put(SheetPosition.Expanded, 0.0f);
                // The half-expanded anchor is added only strictly between Expanded at 0 and
                // Collapsed at second. With first 300 and second 800 there are three anchors; with
                // first 0 or 900 there are only two.
                if (f2 > 0.0f && f2 < f) {
                    anchors.put(SheetPosition.HalfExpanded, f2);
                }
                anchors.put(SheetPosition.Collapsed, f);
                return unit;
            default:
                LayerScope layer = (LayerScope) obj;
                layer.setClip(true);
                // The arguments are first, second, second, first, so the first and fourth corners
                // share one value.
                layer.setShape(CornerShapes.of(f2, f, f, f2));
                return unit;
        }
    }
}
