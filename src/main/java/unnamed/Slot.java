/*
 * Mutable holder pairing a value with its ValueType; both start null.
 */
package unnamed;

public final class Slot {
    public Object value;
    public ValueType valueType;
}
