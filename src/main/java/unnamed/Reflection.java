package unnamed;

import kotlin.reflect.KClass;

/**
 * Kotlin's class reflection entry point (kotlin.jvm.internal.Reflection) under the name the callers use.
 */
public final class Reflection {
    public static KClass kClassOf(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
