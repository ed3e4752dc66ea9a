package unnamed;

import androidx.compose.runtime.Composer;

/** compose-runtime's "nothing remembered yet" marker (Composer.Empty) under the name the callers use. */
public final class RememberMarkers {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private RememberMarkers() {
    }
}
