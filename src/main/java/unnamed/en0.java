package unnamed;

/**
 * The event type TitleChangedEvent implements, under the obfuscated name it uses (not yads.en0, the
 * ads SDK's class of the same short name). No file calls a member of it, so it has none.
 */
public interface en0 {
}
