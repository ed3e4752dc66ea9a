/*
 * Three-argument layout lambda that measures one child and, during lookahead, reports zero size
 * when the predicate rejects the transition's target state; otherwise it reports the child's
 * measured size.
 */
package unnamed;

// s7lib16: Compose's layout and transition types (served); the lambda is AnimatedVisibility's layout block
import androidx.compose.animation.core.Transition;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MeasureOffsetFunction extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final ka3 predicate;
    public final Transition state;

    public MeasureOffsetFunction(ka3 predicate, Transition state) {
        super(3);
        this.predicate = predicate;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope scope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        // obj3 is handed to MeasureHelpers.measure unchanged.
        Placeable placeable = MeasureHelpers.measure(measurable, obj3);
        long size;
        // When isLookingAhead holds and the predicate rejects the state value, the layout takes zero size, but
        // the placeable is still placed.
        if (scope.isLookingAhead()) {
            // Lookahead reads the target state, so the size follows where the transition ends
            // rather than its current value.
            Object value = this.state.getTargetState();
            // The predicate must return a Boolean or the cast throws.
            if (!((Boolean) this.predicate.invoke(value)).booleanValue()) {
                size = 0L;
            } else {
                // Width goes in the high 32 bits and height in the low 32; width 100 and height 50
                // pack to 100<<32|50 and unpack to the same pair below.
                size = (long) placeable.getWidth() << 32 | placeable.getHeight() & 0xffffffffL;
            }
        } else {
            size = (long) placeable.getWidth() << 32 | placeable.getHeight() & 0xffffffffL;
        }
        int width = (int) (size >> 32);
        int height = (int) (size & 0xffffffffL);
        // The layout gets no alignment lines, and its placement block is a LoadAction built with
        // the placeable.
        return scope.layout(width, height, MapsKt.emptyMap(), (Function1) new LoadAction(placeable, (byte) 0));
    }
}
