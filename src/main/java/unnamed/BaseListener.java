package unnamed;

/**
 * The interface ResponseListener extends. No file calls a member of it, so it has none.
 */
public interface BaseListener {
}
