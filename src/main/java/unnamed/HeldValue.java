package unnamed;

/**
 * The value ValueHolder3 holds. No file calls a member of it, so it has none.
 */
public interface HeldValue {
}
