package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Holds a boolean state that LambdaHandler kind 7 sets.
 */
public final class ToggleState {
    public final MutableState state;

    public ToggleState(MutableState state) {
        this.state = state;
    }
}
