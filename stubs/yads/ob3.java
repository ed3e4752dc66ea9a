package yads;

/**
 * Stand-in for a Yandex mobileads internal interface (yads.ob3, a one-argument callback): not served here.
 * Only the member its implementers (unnamed.TypedCallbackDispatcher) override.
 */
public interface ob3 {
    void invoke(Object value);
}
