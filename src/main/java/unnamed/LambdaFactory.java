/*
 * Gives a composable lambda that is remembered in the composition under key and tracked for
 * recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Compose's rememberComposableLambda (tracked) under the name the callers use.
 */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableLambda composable(int key, Object block, Composer composer) {
        // The changed bits are passed as 0.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
