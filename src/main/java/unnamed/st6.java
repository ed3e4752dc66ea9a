package unnamed;

/**
 * The base class BaseStateHolder extends, under the obfuscated name it uses. No file calls a member
 * of it or tells more of it, so it has none.
 */
public class st6 {
}
