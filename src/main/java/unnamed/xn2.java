package unnamed;

/**
 * The deep link DeepLinkReceivedEvent carries. No file calls a member of it or tells more of it,
 * so it has none.
 */
public abstract class xn2 {
}
