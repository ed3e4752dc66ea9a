package yads;

/**
 * Stand-in for a Yandex mobileads internal interface (yads.je5): not served here. unnamed.IndexedCallback
 * implements it; nothing of it is called.
 */
public interface je5 {
}
