package unnamed;

import kotlin.Unit;

/**
 * Holder of Kotlin's Unit value (kotlin.Unit.INSTANCE) under the name the callers use.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;

    private UnitValue() {
    }
}
