package unnamed;

/**
 * Where a text handle is anchored to its position.
 */
public enum Placement {
    Middle
}
