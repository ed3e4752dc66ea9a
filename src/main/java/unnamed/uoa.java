package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** compose-runtime's remembered composable lambdas (ComposableLambdaKt) under the name the callers use. */
public final class uoa {
    private uoa() {
    }

    public static ComposableLambda E(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    // settings: the read-only view of a view model's state (kotlinx.coroutines' asStateFlow).
    public static <T> hq6<T> k(rx7<T> state) {
        return hq6.of(state);
    }
}
