package unnamed;

/**
 * The hash steps of Kotlin data classes: add a field's hash, then multiply.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /**
     * Adds the hash of a long field to the running hash and multiplies by the multiplier; for
     * example combineLong(h, 31, v) is (h + Long.hashCode(v)) * 31.
     */
    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * Adds the hash of an object field to the running hash and multiplies by the multiplier; for
     * example combineHash(v, h, 31) is (h + v.hashCode()) * 31.
     */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    // explore2: the int step (FilterParams.hashCode)
    /** Adds an int field to the running hash and multiplies: combineInt(v, h, 31) is (h + v) * 31. */
    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    // more: a data class's toString over one boolean (MangaProgressToggled): prefix + value + suffix.
    public static String format(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    // s7lib16: the boolean step (ImageFetchResult.hashCode)
    /** Adds a boolean field to the running hash and multiplies: combineBoolean(h, 31, v) is (h + Boolean.hashCode(v)) * 31. */
    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
