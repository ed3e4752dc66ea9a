package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's ArraysKt under its obfuscated name: N0 = joinToString. */
public final class ox {
    private ox() {
    }

    public static String N0(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return ArraysKt.joinToString(array, separator, prefix, postfix, -1, "...", transform);
    }

    // s7lib6: W0 = toList (SampleValueProvider kind 11's type parameters).
    public static java.util.List W0(Object[] array) {
        return ArraysKt.toList(array);
    }
}
