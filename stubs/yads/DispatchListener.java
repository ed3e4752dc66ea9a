package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.DispatchListener): not served here.
 * EventDispatcherAdapter registers one; no member is called.
 */
public interface DispatchListener {
}
