/*
 * Two-argument function object that, when called with a Composer and a changed value, re-invokes
 * one of two composables with the arguments captured at construction. Kind 0 calls hn9.i and any
 * other kind calls hn9.j. Both branches pass the same enabled flag, modifier, shape, colours,
 * label, text style and size.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ContentLambda2 extends i94 implements ya3 {
    public final byte kind;
    public final boolean enabled;
    public final Modifier modifier;
    public final ik2 shape;
    public final qn2 colors;
    public final String label;
    public final na1 textStyle;
    public final int flags;
    public final byte size;

    /**
     * The size argument is narrowed to a byte, so values outside -128 to 127 wrap.
     */
    public ContentLambda2(boolean enabled, Modifier modifier, ik2 shape, qn2 colors, String label, na1 textStyle, int flags, int size, byte kind) {
        super(2);

        this.kind = kind;
        this.enabled = enabled;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.label = label;
        this.textStyle = textStyle;
        this.flags = flags;
        this.size = (byte) size;
    }



    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = s19.a;
        int flags = this.flags;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is always set before m27.e0 sees the flags; e.g. captured flags 4 become
                // 5.
                int updatedFlags = m27.e0(flags | 1);
                byte size = this.size;
                hn9.i(this.enabled, this.modifier, this.shape, this.colors, this.label, this.textStyle, composer, updatedFlags, size);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = m27.e0(flags | 1);
                byte size = this.size;
                hn9.j(this.enabled, this.modifier, this.shape, this.colors, this.label, this.textStyle, composer, updatedFlags, size);
                return unit;
            }
        }
    }

}
