package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.EventDispatcher): not served here.
 * EventDispatcherAdapter hands its calls on to one; the members it calls.
 */
public interface EventDispatcher {
    void send(DispatchEvent event, Completion callback);

    void register(DispatchListener listener);

    void post(DispatchEvent event);
}
