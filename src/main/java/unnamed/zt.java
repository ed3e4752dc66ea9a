package unnamed;

import androidx.compose.animation.core.Transition;
import kotlin.jvm.functions.Function0;

/**
 * The derived values NavigationBarItems.NavigationTab remembers per animation of its selection
 * transition: even kinds (0 colour, 2 scale, 4 alpha) read the target state, odd kinds (1, 3, 5) the
 * current segment, as the animation needs them.
 */
public final class zt implements Function0<Object> {
    public final Transition transition;
    public final byte kind;

    public zt(Transition transition, byte kind) {
        this.transition = transition;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return (this.kind & 1) == 0 ? this.transition.getTargetState() : this.transition.getSegment();
    }
}
