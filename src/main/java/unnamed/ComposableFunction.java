/*
 * Marker interface that extends ComposableSlotBase and adds no members of its own.
 */
package unnamed;

public interface ComposableFunction extends ComposableSlotBase {
}
