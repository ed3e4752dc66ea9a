package unnamed;

/** Helpers of data-class toString. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
