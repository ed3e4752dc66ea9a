package unnamed;

/**
 * The interface AbstractConfig implements. No file calls a member of it, so it has none.
 */
public interface ConfigContract {
}
