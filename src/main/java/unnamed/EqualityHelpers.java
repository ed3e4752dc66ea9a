package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality check (kotlin.jvm.internal.Intrinsics.areEqual) under the name data-class equals methods call.
 */
public final class EqualityHelpers {
    private EqualityHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
