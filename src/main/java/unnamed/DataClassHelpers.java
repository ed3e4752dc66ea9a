package unnamed;

/** Helpers of data-class toString. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    // rvm: data-class hashCode step for a Boolean field (ReaderUiState): adds its hash, then multiplies by the factor.
    public static int hashBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }
}
