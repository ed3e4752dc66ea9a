package unnamed;

/**
 * The latest value slot of one combined flow (TaggedSupplier's default kind makes an empty array of them).
 */
public interface Action {
}
