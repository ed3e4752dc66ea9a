/*
 * Listener decorator that forwards every callback unchanged to a wrapped listener and, on close,
 * also counts the call as a success or failure in shared statistics. Only onClosed adds behaviour:
 * it reads the rule configuration through stats.source, bumps one of two atomic counters when a
 * rule is present, and then hands the event on.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CountingListener extends Listener {
    /**
     * Receives every callback, and is the only field shown by toString.
     */
    public final Listener delegate;
    /**
     * Its source supplies the rule state checked in onClosed and the counter pair incremented
     * there.
     */
    public final ChainedInterceptor stats;

    public CountingListener(final ChainedInterceptor stats, final Listener delegate) {
        this.stats = stats;
        this.delegate = delegate;
    }

    @Override
    public final void onCreated() {
        this.delegate.onCreated();
    }

    @Override
    public final void onOutboundHeaders() {
        this.delegate.onOutboundHeaders();
    }

    @Override
    public final void onInboundHeaders(final Request request) {
        this.delegate.onInboundHeaders(request);
    }

    @Override
    public final void onOutboundMessage(final int n) {
        this.delegate.onOutboundMessage(n);
    }

    @Override
    public final void onOutboundMessageSent(final int n, final long n2, final long n3) {
        this.delegate.onOutboundMessageSent(n, n2, n3);
    }

    @Override
    public final void onInboundTrailers(final Request request) {
        this.delegate.onInboundTrailers(request);
    }

    @Override
    public final void onOutboundWireSize(final long n) {
        this.delegate.onOutboundWireSize(n);
    }

    @Override
    public final void onOutboundUncompressedSize(final long n) {
        this.delegate.onOutboundUncompressedSize(n);
    }

    @Override
    public final void onPending() {
        this.delegate.onPending();
    }

    @Override
    public final void onInboundMessage(final int n) {
        this.delegate.onInboundMessage(n);
    }

    @Override
    public final void onInboundMessageRead(final int n, final long n2, final long n3) {
        this.delegate.onInboundMessageRead(n, n2, n3);
    }

    @Override
    public final void onInboundWireSize(final long n) {
        this.delegate.onInboundWireSize(n);
    }

    @Override
    public final void onInboundUncompressedSize(final long n) {
        this.delegate.onInboundUncompressedSize(n);
    }

    @Override
    public final void onOutboundDone() {
        this.delegate.onOutboundDone();
    }

    @Override
    public final void onLabel(final String s) {
        this.delegate.onLabel(s);
    }

    @Override
    public final void onOptionalLabel(final String s, final String s2) {
        this.delegate.onOptionalLabel(s, s2);
    }

    @Override
    public final void onClosed(final Event event) {
        // isOk picks the counter: true goes to successCount and false to failureCount. For
        // example, with only failureRateRule set, a failed event adds one to failureCount.
        final boolean bl = event.isOk();
        // The state is read on each close, so a rule set or cleared later affects the next close
        // without rebuilding this listener.
        final StatsBundle statsFollowed = this.stats.source;
        final CacheState cacheState = statsFollowed.state;
        // results are only counted while at least one rule is configured
        if (cacheState.successRateRule != null || cacheState.failureRateRule != null) {
            final CounterPair counterPair = statsFollowed.counters;
            if (bl) {
                ((AtomicLong) counterPair.successCount).getAndIncrement();
            } else {
                ((AtomicLong) counterPair.failureCount).getAndIncrement();
            }
        }
        // Counting happens before forwarding, so the count is recorded even if the delegate
        // throws.
        this.delegate.onClosed(event);
    }

    @Override
    public final void onStreamCreated(final Response2 response, final Request request) {
        this.delegate.onStreamCreated(response, request);
    }

    public final String toString() {
        final Object delegate = this.delegate;
        final ToStringWriter h = StringHelpers.helperFor(this);
        h.add(delegate, "delegate");
        return h.toString();
    }
}
