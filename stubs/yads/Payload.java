package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.Payload): not served here. KeyedCallback hands one to
 * Dispatcher; no member is called.
 */
public class Payload {
}
