/*
 * Function taking a Composer and an Integer that replays one LayoutContent.layout call using the
 * arguments captured at construction. The Integer is only null-checked and otherwise ignored. Both
 * int masks pass through m27.e0 before the call, and invoke always returns s19.a.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class LayoutContentLambda implements ya3 {
    public final hq6 $block;
    public final boolean $checked;
    public final f97 $colors;
    public final CounterPair $content;
    public final in6 $density;
    public final ObjectFunction $digitShape;
    public final int $dirty;
    public final boolean $enabled;
    public final float $fontWeight;
    public final ObjectFunction $fontWeight$delegate;
    public final ObjectFunction $enabled$delegate;
    public final Modifier $checked$delegate;
    public final la1 $fontScale;
    public final ju3 $gesture;
    public final ia3 $src;
    public final s50 $style;
    public final int $mask0;
    public final ia3 $shape;

    /**
     * Stores each argument unchanged. The parameter order differs from the field declaration
     * order, and the delegate parameters go into fields named after other properties, so match by
     * parameter name, not by position.
     */
    public LayoutContentLambda(ju3 gesture, f97 colors, ia3 shape, hq6 block, la1 fontScale, in6 density, CounterPair content, s50 style, ia3 src, boolean checked, boolean enabled, float fontWeight, ObjectFunction digitShape, ObjectFunction fontWeightDelegate, ObjectFunction enabledDelegate, Modifier checkedDelegate, int dirty, int mask0) {
        this.$gesture = gesture;
        this.$colors = colors;
        this.$shape = shape;
        this.$block = block;
        this.$fontScale = fontScale;
        this.$density = density;
        this.$content = content;
        this.$style = style;
        this.$src = src;
        this.$checked = checked;
        this.$enabled = enabled;
        this.$fontWeight = fontWeight;
        this.$digitShape = digitShape;
        this.$fontWeight$delegate = fontWeightDelegate;
        this.$enabled$delegate = enabledDelegate;
        this.$checked$delegate = checkedDelegate;
        this.$dirty = dirty;
        this.$mask0 = mask0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of $dirty is forced on before conversion, so a dirty value of 6 becomes
        // 7. $mask0 is converted with its bits unchanged.
        int m = m27.e0(this.$dirty | 1);
        int m2 = m27.e0(this.$mask0);
        ObjectFunction objectFunction = this.$fontWeight$delegate;
        ObjectFunction objectFunction2 = this.$enabled$delegate;
        // Arguments follow constructor order, with the Composer and the two converted masks last.
        // Swapping same-typed values such as $shape and $src would still compile but would pass
        // the wrong values.
        LayoutContent.layout(this.$gesture, this.$colors, this.$shape, this.$block, this.$fontScale, this.$density, this.$content, this.$style, this.$src, this.$checked, this.$enabled, this.$fontWeight, this.$digitShape, objectFunction, objectFunction2, this.$checked$delegate, composer, m, m2);
        return s19.a;
    }
}
