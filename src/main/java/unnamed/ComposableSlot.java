/*
 * Marker interface that adds no members to ComposableSlotBase.
 */
package unnamed;

public interface ComposableSlot extends ComposableSlotBase {
}
