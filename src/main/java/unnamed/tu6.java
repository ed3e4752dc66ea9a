package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * Kotlin's class reflection entry point (kotlin.jvm.internal.Reflection) under the name the callers
 * use: a is getOrCreateKotlinClass, d is typeOf.
 */
public final class tu6 {
    private tu6() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KType d(Class type) {
        return Reflection.typeOf(type);
    }
}
