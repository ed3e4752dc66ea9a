package unnamed;

/**
 * The type of Slot's valueType field. No file calls a member of it or tells more of it,
 * so it has none.
 */
public interface ValueType {
}
