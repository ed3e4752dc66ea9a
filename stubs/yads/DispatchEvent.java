package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.DispatchEvent): not served here. EventDispatcherAdapter
 * casts the events it passes on to it; no member is called.
 */
public class DispatchEvent {
}
