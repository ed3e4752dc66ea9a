/*
 * Captures a full argument set for yi3.b and replays it when invoked with a Composer, returning
 * the Unit from s19.a; the Integer second argument is only null-checked.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class BoundInvoker implements ya3 {

    public final yi3 target;
    public final boolean enabled;
    public final boolean visible;
    public final xd5 interactionSource;
    public final Modifier modifier;
    public final hf8 state;
    public final ok7 options;
    public final float offsetX;
    public final float offsetY;
    public final int changed;
    public final short flags;

    public BoundInvoker(yi3 target, boolean enabled, boolean visible, xd5 interactionSource, Modifier modifier, hf8 state, ok7 options, float offsetX, float offsetY, int changed, int flags) {
        this.target = target;
        this.enabled = enabled;
        this.visible = visible;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.state = state;
        this.options = options;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.changed = changed;
        // Stored as short, so only the low 16 bits of the flags argument are kept.
        this.flags = (short) flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The low bit of changed is forced on before it goes through m27.e0; the captured field
        // itself is left unchanged for later calls.
        int adjusted = m27.e0(this.changed | 1);
        this.target.b(this.enabled, this.visible, this.interactionSource, this.modifier, this.state, this.options, this.offsetX, this.offsetY, composer, adjusted, this.flags);
        return s19.a;
    }
}
