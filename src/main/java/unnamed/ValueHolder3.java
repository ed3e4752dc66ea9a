/*
 * Holds one HeldValue, set at construction and never reassigned.
 */
package unnamed;

public final class ValueHolder3 {
    public final HeldValue state;

    public ValueHolder3(HeldValue state) {
        this.state = state;
    }
}
