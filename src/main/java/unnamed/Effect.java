package unnamed;

/**
 * The second value of a StatePair. No file calls a member of it or tells more of it, so it has none.
 */
public interface Effect {
}
