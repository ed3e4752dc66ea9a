/*
 * Counts events into the holder's stats bundle: each counted event increments either the error or
 * the success counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounterListener extends DrawableDeterminateProgressIndicator {
    public final ChainedInterceptor holder;

    public RequestCounterListener(final ChainedInterceptor holder) {
        this.holder = holder;
    }

    @Override
    public final void onEvent(Event event) {
        final StatsBundle bundle = this.holder.source;
        boolean failed = event.hasError();
        CacheState cacheState = bundle.cacheState;
        // Events that arrive before the cache state holds a pending or ready value are not counted
        // at all.
        if (cacheState.pending == null && cacheState.ready == null) {
            return;
        }
        CounterPair counters = bundle.counters;
        // An event with an error increments only the error counter and returns.
        if (failed) {
            ((AtomicLong) counters.errors).getAndIncrement();
            return;
        }
        ((AtomicLong) counters.successes).getAndIncrement();
    }
}
