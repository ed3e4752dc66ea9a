package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * An animated value read through its state (a Float).
 */
public final class AnimatedValue {
    public final MutableState state;

    public AnimatedValue(MutableState state) {
        this.state = state;
    }
}
