package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Kotlin's shared empty set (kotlin.collections.EmptySet, what emptySet() gives) under the name the callers use.
 */
public final class EmptySetHolder {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptySetHolder() {
    }
}
