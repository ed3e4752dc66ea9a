package unnamed;

/**
 * The event ConnectionListener.onFailure receives. No file calls a member of it or tells more of it,
 * so it has none.
 */
public abstract class ny7 {
}
