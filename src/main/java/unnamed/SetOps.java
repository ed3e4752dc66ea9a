/*
 * Joins a set with further elements through Kotlin's SetsKt.plus, giving a new set.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Hands on to Kotlin's Set.plus(Iterable).
 */
public final class SetOps {

    private SetOps() {
    }

    public static Set combine(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }
}
