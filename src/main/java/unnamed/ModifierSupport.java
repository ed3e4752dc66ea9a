/*
 * Forwards compose-ui's Modifier chaining and composed-modifier materialization as static calls,
 * holding no state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * compose-ui's Modifier.then and materializeModifier under the names the callers use.
 */
public final class ModifierSupport {
    private ModifierSupport() {
    }

    /**
     * The chain runs modifier's elements before other's, as Modifier.then orders them.
     */
    public static Modifier then(Modifier modifier, Modifier other) {
        return modifier.then(other);
    }

    /**
     * Must run during composition, since materializeModifier resolves composed elements with this
     * composer.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
