package unnamed;

/**
 * The base class BaseRenderer extends, under the obfuscated name it uses. No file calls a member
 * of it or tells more of it, so it has none.
 */
public abstract class ew2 {
}
