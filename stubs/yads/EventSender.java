package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.EventSender): not served here. EventDispatcherAdapter
 * implements it; the member it implements.
 */
public interface EventSender {
    void send(Object event, Completion callback);
}
