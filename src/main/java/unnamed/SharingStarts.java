package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/**
 * The start of the favourites view model's stateIn calls, taken with no arguments: kotlinx.coroutines'
 * SharingStarted.WhileSubscribed() with its default timeouts (stop at once, replay never expires).
 */
public final class SharingStarts {
    public static SharingStarted defaultStart() {
        return SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
    }
}
