package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's two-argument function type (kotlin.jvm.functions.Function2), as suspend lambdas implement
 * it, under the name the callers use.
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
