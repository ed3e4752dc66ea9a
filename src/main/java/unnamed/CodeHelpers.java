package unnamed;

/** Helpers of data-class hashCode, as the callers use them. */
public final class CodeHelpers {
    private CodeHelpers() {
    }

    /** Adds the hash of a non-null field to the running hash, then multiplies by the factor. */
    public static int hashObject(Object value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }
}
