package unnamed;

/** The string concatenation the generated toString bodies call (R8 outlined it into a helper). */
public final class TextHelpers {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
