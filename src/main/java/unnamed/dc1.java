package unnamed;

import androidx.compose.runtime.Composer;

/** compose-runtime's empty slot marker (androidx.compose.runtime.Composer.Companion.getEmpty()) under the name the callers use. */
public final class dc1 {
    public static final Object a = Composer.Companion.getEmpty();

    private dc1() {
    }
}
