package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

/**
 * What FlowOperator kind 0 emits for the Kotlin callers' AnimationController (a LazyListState) when a Boolean arrives. The body of e
 * is not in the files; it hands back nothing.
 */
public final class qj0 {
    public static Object e(LazyListState state) {
        return null;
    }
}
