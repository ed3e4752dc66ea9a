package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' SharingStarted.WhileSubscribed(stopTimeout, replayExpiration) under the name the callers use. */
public final class WhileSubscribedStart implements SharingStarted {
    private final SharingStarted started;
    // s7lib6: the two delays, read by RetryingCollector (this start's command lambda).
    public final long stopTimeout;
    public final long replayExpiration;

    public WhileSubscribedStart(long stopTimeoutMillis, long replayExpirationMillis) {
        this.stopTimeout = stopTimeoutMillis; // s7lib6:
        this.replayExpiration = replayExpirationMillis; // s7lib6:
        started = SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis);
    }

    @Override
    public Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        return started.command(subscriptionCount);
    }
}
