package unnamed;

import kotlin.Unit;

/**
 * Holder of Kotlin's Unit value (kotlin.Unit.INSTANCE) under the name the callers use.
 */
public final class s19 {
    public static final Unit a = Unit.INSTANCE;

    private s19() {
    }
}
