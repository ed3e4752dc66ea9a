package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's two-argument function type (kotlin.jvm.functions.Function2) under the name the callers use.
 */
public interface ya3 extends Function2<Object, Object, Object> {
}
