// Stand-in for compose-foundation's TextFieldScrollerPosition (internal to the library, so not reachable
// from here) as its Saver (TypedCombiner kind 25) reads it: a holds the scroll offset (i reads it), f the
// orientation state. Called members only.
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class ph8 {
    public final Offset a;
    public final MutableState f;

    public ph8(Offset a, MutableState f) {
        this.a = a;
        this.f = f;
    }

    public static final class Offset {
        public final MutableFloatState state;

        public Offset(MutableFloatState state) {
            this.state = state;
        }

        public float i() {
            return state.getFloatValue();
        }
    }
}
