package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument (composable) lambda: Kotlin's Function3 under the name the merged lambda classes implement.
 */
public interface ComposableFunction3 extends Function3<Object, Object, Object, Object> {
}
