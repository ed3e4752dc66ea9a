package unnamed;

/**
 * The base class AbstractConfig extends. No file calls a member of it or tells more of it, so it
 * has none.
 */
public abstract class ConfigBase {
}
