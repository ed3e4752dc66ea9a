/*
 * Forwards sends, listener registrations and single-argument callbacks to one EventDispatcher.
 * Untyped events are cast to DispatchEvent on the way.
 */
package unnamed;

import yads.Callback;
import yads.Completion;
import yads.DispatchEvent;
import yads.DispatchListener;
import yads.EventDispatcher;
import yads.EventSender;
import yads.ListenerRegistry;

public final class EventDispatcherAdapter implements EventSender, ListenerRegistry, Callback {

    public final EventDispatcher delegate;

    public EventDispatcherAdapter(EventDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void send(Object event, Completion callback) {
        // If the event is not a DispatchEvent, the cast throws ClassCastException before anything
        // reaches the delegate.
        delegate.send((DispatchEvent)event, callback);
    }

    public final void register(DispatchListener listener) {
        delegate.register(listener);
    }

    @Override
    public final void invoke(Object event) {
        // Used as a plain callback, the adapter posts the event instead of sending it, so there is
        // no completion to report back.
        delegate.post((DispatchEvent)event);
    }
}
