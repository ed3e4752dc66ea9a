package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The standard alignment lines: defaultKey is the first baseline, which keeps the smaller (upper)
 * of two values.
 */
public final class PropertyKeys {
    public static final IntProperty defaultKey = new IntProperty((Function2) (first, second) ->
            Math.min(((Number) first).intValue(), ((Number) second).intValue()));

    private PropertyKeys() {
    }
}
