package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Compose's Modifier.Node (androidx.compose.ui.Modifier.Node) under the name the callers use: the base
 * of the modifier nodes their elements create.
 */
public abstract class ModifierNode extends Modifier.Node {
}
