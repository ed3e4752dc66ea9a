package unnamed;

/**
 * The interface DeepLinkReceivedEvent implements. No file calls a member of it or tells more of it,
 * so it has none.
 */
public interface pp2 {
}
