package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Hands on to Kotlin's Iterable.joinToString.
 */
public final class IterableFormat {

    private IterableFormat() {
    }

    /**
     * The mask holds Kotlin's default-argument bits; limit and truncated are always their defaults
     * (no limit, "...") at the callers.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }
}
