package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.ef, the payload unnamed.TypedCallbackDispatcher hands
 * to rn0): not served here. Nothing here creates one; it has no members.
 */
public class ef {
}
