package unnamed;

/** R8's outlined string helpers (StringBuilder concatenations of the generated toString bodies). */
public final class ComposeError {
    public static String concatBoolean(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }
}
