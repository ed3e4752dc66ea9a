package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's no-argument function type (kotlin.jvm.functions.Function0) under the name the callers use.
 */
public interface ValueFactory extends Function0<Object> {
}
