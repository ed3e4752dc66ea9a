package unnamed;

/**
 * The base type ValueHolder extends, under the obfuscated name it uses. No file calls a member of
 * it, so it has none.
 */
public interface ll7 {
}
