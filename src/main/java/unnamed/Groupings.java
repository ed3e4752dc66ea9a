package unnamed;

import java.util.Map;
import kotlin.collections.Grouping;
import kotlin.collections.GroupingKt;

/**
 * Kotlin's Grouping.eachCount (kotlin.collections.GroupingKt) under the name the callers use.
 */
public final class Groupings {
    private Groupings() {
    }

    public static Map eachCount(Grouping grouping) {
        return GroupingKt.eachCount(grouping);
    }
}
