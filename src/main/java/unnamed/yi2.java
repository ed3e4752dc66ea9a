package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's empty list (kotlin.collections.EmptyList) under the name the callers use. */
public final class yi2 {
    public static final List c = CollectionsKt.emptyList();

    private yi2() {
    }
}
