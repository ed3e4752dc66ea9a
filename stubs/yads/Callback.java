package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.Callback): not served here. KeyedCallback and
 * EventDispatcherAdapter implement it; only the member they implement.
 */
public interface Callback {
    void invoke(Object value);
}
