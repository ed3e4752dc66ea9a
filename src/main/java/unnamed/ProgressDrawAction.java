/*
 * Draw callback with two forms, chosen by kind. Kind 1 measures how far a sheet state's current
 * value still is from its Collapsed anchor. It divides that distance by size and clamps the result
 * to [0,1], then passes 1 minus that ratio to je2.z0 along with the colour, drawing only while the
 * value stays above zero. Kind 0 converts a SlideAnimator's value to pixels, and when that is
 * positive it draws with the colour combined with size through v61.b. Both forms return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ProgressDrawAction implements ObjectFunction
{
    public final byte kind;
    public final Object source;
    public final float size;
    public final long color;

    public ProgressDrawAction(ve source, float size, long color) {
        this.kind = 1;
        this.source = source;
        this.size = size;
        this.color = color;
    }

    public ProgressDrawAction(SlideAnimator source, long color, float size) {
        this.kind = 0;
        this.source = source;
        this.color = color;
        this.size = size;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final Unit a = s19.a;
        final float size = this.size;
        final Object source = this.source;
        switch (kind) {
            default: {
                final je2 drawScope = (je2)o;
                drawScope.getClass();
                final ve sheetState = (ve)source;
                final pe b = sheetState.b;
                final float top = ((Density2)b.i).floatValue();
                final float d = b.i().d(um7.Collapsed);
                // Distance still left to the collapsed position, never negative
                float n;
                if (Float.isNaN(top) || Float.isNaN(d) || (n = d - top) < 0.0f) {
                    n = 0.0f;
                }
                // Example: with size 100 and 25 left, w is 0.25 and 0.75 is passed on; with 100 or
                // more left, w is 1 and nothing is drawn.
                final float w = il0.w(n / size, 0.0f, 1.0f);
                final float n2 = 1.0f - w;
                if (n2 > 0.0f) {
                    je2.z0(drawScope, this.color, 0L, 0L, n2, 0, 118);
                }
                return a;
            }
            case 0: {
                final qa4 contentScope = (qa4)o;
                contentScope.getClass();
                contentScope.b();
                // Drawing happens only when the animator's value converts to a positive pixel
                // amount.
                final float x = ComposeHelper.toPx(contentScope, ((Number)((SlideAnimator)source).getValue()).floatValue());
                if (x > 0.0f) {
                    je2.P0(contentScope, v61.b(this.color, size), x, 0L, 0.0f, null, 60);
                }
                return a;
            }
        }
    }
}
