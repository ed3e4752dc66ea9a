package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.Context2): not served here. KeyedCallback holds one and
 * hands it to Dispatcher; no member is called.
 */
public class Context2 {
}
