package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.hc2): not served here. unnamed.DispatchingConsumer holds
 * one and hands it to rn0; no member is called.
 */
public class hc2 {
}
