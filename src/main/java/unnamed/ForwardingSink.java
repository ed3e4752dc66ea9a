/*
 * Wraps another Sink and passes each call straight to it, except subscribe. subscribe first
 * updates the host's counter and clock, then hands the delegate a ConfigProperty wrapping this
 * sink and the caller's subscriber in place of the subscriber itself. toString reports only the
 * delegate.
 */
package unnamed;

public final class ForwardingSink implements Sink {
    public final Host host;
    public final Sink delegate;

    public ForwardingSink(Host host, Sink delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    public final boolean isReady() {
        return this.delegate.isReady();
    }

    public final void attach(Attachment buf) {
        this.delegate.attach(buf);
    }

    public final void setPriority(int priority) {
        this.delegate.setPriority(priority);
    }

    public final void setHeader(Header header) {
        this.delegate.setHeader(header);
    }

    public final void setTimeout(Event event) {
        this.delegate.setTimeout(event);
    }

    public final void setMetadata(HeaderSet header) {
        this.delegate.setMetadata(header);
    }

    public final void flush() {
        this.delegate.flush();
    }

    public final void setFilter(Filter filter) {
        this.delegate.setFilter(filter);
    }

    public final void reset() {
        this.delegate.reset();
    }

    public final void skip(int i) {
        this.delegate.skip(i);
    }

    public final void subscribe(Subscriber subscriber) {
        // Each subscription increments the counter and marks the clock held in host.holder before
        // the delegate sees it; both casts throw ClassCastException if the holder carries other
        // types.
        ObjectHolder holder = this.host.holder;
        ((StartCounter) holder.secondary).increment();
        ((StartClock) holder.primary).mark();
        // The delegate receives this wrapper, not subscriber, so its callbacks go through the
        // ConfigProperty.
        ConfigProperty property = new ConfigProperty((byte) 12, this, subscriber, false);
        this.delegate.subscribe(property);
    }

    public final void setCallback(Callback callback) {
        this.delegate.setCallback(callback);
    }

    public final void start() {
        this.delegate.start();
    }

    public final void close() {
        this.delegate.close();
    }

    public final String toString() {
        DescriptionBuilder descriptionBuilder = Descriptions.describe(this);
        descriptionBuilder.add(this.delegate, "delegate");
        return descriptionBuilder.toString();
    }
}
