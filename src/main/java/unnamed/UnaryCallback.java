package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's one-argument function type (kotlin.jvm.functions.Function1) under the name the callers use.
 */
public interface UnaryCallback extends Function1<Object, Object> {
}
