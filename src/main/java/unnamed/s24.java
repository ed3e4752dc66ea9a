package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality check (kotlin.jvm.internal.Intrinsics.areEqual) under the name the callers use.
 */
public final class s24 {
    private s24() {
    }

    public static boolean R(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
