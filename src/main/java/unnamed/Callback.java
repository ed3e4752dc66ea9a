/*
 * Declares a listener with one method, onEvent, that takes and returns nothing.
 */
package unnamed;

public interface Callback {
    void onEvent();
}
