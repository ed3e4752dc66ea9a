package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.ListenerRegistry): not served here.
 * EventDispatcherAdapter implements it; it overrides nothing of it.
 */
public interface ListenerRegistry {
}
