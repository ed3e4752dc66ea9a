package unnamed;

/**
 * The type of ChannelCloseable's source field. No file calls a member of it or tells more of it,
 * so it has none.
 */
public abstract class fe8 {
}
