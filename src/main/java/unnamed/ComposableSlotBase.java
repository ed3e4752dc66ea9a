package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Compose runtime's composable lambda type (androidx.compose.runtime.internal.ComposableLambda)
 * under the name ComposableSlot and ComposableFunction extend.
 */
public interface ComposableSlotBase extends ComposableLambda {
}
