package unnamed;

/**
 * The type of ClassBinding's factory field. No file calls a member of it or tells more of it,
 * so it has none.
 */
public abstract class byb {
}
