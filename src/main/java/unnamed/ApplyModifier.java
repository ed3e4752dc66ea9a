package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** compose-ui's modifier materializing under another name the callers use: the same class as cw0. */
public final class ApplyModifier {
    private ApplyModifier() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return cw0.J(composer, modifier);
    }

    public static Modifier J(Composer composer, Modifier modifier) {
        return cw0.J(composer, modifier);
    }
}
