package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

/**
 * Kotlin standard-library helpers under the name the callers use: L is listOf(one element), J is
 * roundToInt of a float.
 */
public final class k35 {
    private k35() {
    }

    public static List L(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static int J(float value) {
        return MathKt.roundToInt(value);
    }
}
