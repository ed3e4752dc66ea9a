package unnamed;

import kotlin.Unit;

/**
 * Holder of Kotlin's Unit value (kotlin.Unit.INSTANCE) under the name the callers use.
 */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
