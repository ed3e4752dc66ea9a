package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** compose-runtime's remembered composable lambdas under another name the callers use: the same helper as uoa.E. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return uoa.E(key, block, composer);
    }

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return uoa.E(key, block, composer);
    }

    public static ComposableLambda lambda(int key, Object block, Composer composer) {
        return uoa.E(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return uoa.E(key, block, composer);
    }

    // explore2: the name FilterPanel uses
    public static ComposableLambda E(int key, Object block, Composer composer) {
        return uoa.E(key, block, composer);
    }
}
