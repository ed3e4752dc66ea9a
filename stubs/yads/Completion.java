package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.Completion): not served here. EventDispatcherAdapter
 * passes one on; no member is called.
 */
public interface Completion {
}
