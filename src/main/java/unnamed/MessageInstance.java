package unnamed;

/**
 * The message RawMessageInfo describes. No file calls a member of it or tells more of it, so it
 * has none.
 */
public interface MessageInstance {
}
